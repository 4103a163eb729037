/*
 * Keeps the twelve views of the answer editor layout as public final fields for the screen to use
 * directly, among them six formatting buttons and the RichEditor that holds the answer text. It
 * declares no variables, so no data binding expression fills any of these views.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * The answer editor (activity_answer): the rich editor with its formatting buttons, the title,
 * character count and the container of the submit bar. No variables.
 */
public abstract class AnswerEditorBinding extends ViewDataBinding {
    public final ImageView btnBold;
    public final ImageView btnBulletList;
    public final ImageView btnInsertImage;
    public final ImageView btnItalic;
    public final ImageView btnNumberList;
    public final ImageView btnUnderlined;
    public final RichEditor etAnswer;
    public final LinearLayout lytContainer;
    public final RelativeLayout lytEditor;
    public final LinearLayout lytInfo;
    public final TextView tvCharacter;
    public final TextView tvTitle;

    /**
     * Stores each argument in the field of the same name; six ImageView parameters sit side by
     * side, so their order must match the subclass's call or the buttons get crossed without a
     * compile error.
     */
    protected AnswerEditorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView btnBold
            , ImageView btnBulletList
            , ImageView btnInsertImage
            , ImageView btnItalic
            , ImageView btnNumberList
            , ImageView btnUnderlined
            , RichEditor etAnswer
            , LinearLayout lytContainer
            , RelativeLayout lytEditor
            , LinearLayout lytInfo
            , TextView tvCharacter
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnBold = btnBold;
        this.btnBulletList = btnBulletList;
        this.btnInsertImage = btnInsertImage;
        this.btnItalic = btnItalic;
        this.btnNumberList = btnNumberList;
        this.btnUnderlined = btnUnderlined;
        this.etAnswer = etAnswer;
        this.lytContainer = lytContainer;
        this.lytEditor = lytEditor;
        this.lytInfo = lytInfo;
        this.tvCharacter = tvCharacter;
        this.tvTitle = tvTitle;
    }
}
