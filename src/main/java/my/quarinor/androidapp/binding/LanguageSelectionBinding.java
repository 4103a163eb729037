/*
 * Exposes, as final fields, the views of a three-language chooser: for each language a row, a
 * check-mark image and a separate overlay view. The class only stores what its subclass found in
 * the layout. Showing or hiding marks and overlays is left to the code holding the binding. It
 * declares no variables, so every field points at the same view for the binding's whole life.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The language dialog (dialog_select_country): a row, check mark and overlay per language.
 */
public abstract class LanguageSelectionBinding extends ViewDataBinding {
    public final LinearLayout btnChinese;
    public final LinearLayout btnIndonesia;
    public final LinearLayout btnMelayu;
    public final View chineseOverlay;
    public final View indonesiaOverlay;
    public final ImageView ivChineseCheck;
    public final ImageView ivIndonesiaCheck;
    public final ImageView ivMelayuCheck;
    public final View melayuOverlay;

    /**
     * Parameters arrive by position in field order, so a subclass must pass each view in exactly
     * this sequence. Three of them are plain View and three are ImageView, so a swapped pair still
     * compiles.
     */
    protected LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout btnChinese
            , LinearLayout btnIndonesia
            , LinearLayout btnMelayu
            , View chineseOverlay
            , View indonesiaOverlay
            , ImageView ivChineseCheck
            , ImageView ivIndonesiaCheck
            , ImageView ivMelayuCheck
            , View melayuOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.btnChinese = btnChinese;
        this.btnIndonesia = btnIndonesia;
        this.btnMelayu = btnMelayu;
        this.chineseOverlay = chineseOverlay;
        this.indonesiaOverlay = indonesiaOverlay;
        this.ivChineseCheck = ivChineseCheck;
        this.ivIndonesiaCheck = ivIndonesiaCheck;
        this.ivMelayuCheck = ivMelayuCheck;
        this.melayuOverlay = melayuOverlay;
    }
}
