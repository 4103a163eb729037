/*
 * Exposes nine views of one bound layout as public final fields: three sets, each made of an
 * indicator image, a relative layout and a text view. A concrete subclass passes the resolved
 * views to the protected constructor, which hands the rest to ViewDataBinding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    /**
     * Arguments are grouped by type, not by set: three ImageViews, then three RelativeLayouts,
     * then three TextViews, each group ordered english, indonesia, melayu. Swapping two within a
     * group still compiles.
     */
    protected LanguageBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView englishIndicator, ImageView indonesiaIndicator, ImageView melayuIndicator
        , RelativeLayout englishLayout, RelativeLayout indonesiaLayout, RelativeLayout melayuLayout
        , TextView englishText, TextView indonesiaText, TextView melayuText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.englishIndicator = englishIndicator;
        this.indonesiaIndicator = indonesiaIndicator;
        this.melayuIndicator = melayuIndicator;
        this.englishLayout = englishLayout;
        this.indonesiaLayout = indonesiaLayout;
        this.melayuLayout = melayuLayout;
        this.englishText = englishText;
        this.indonesiaText = indonesiaText;
        this.melayuText = melayuText;
    }
    public final ImageView englishIndicator;
    public final ImageView indonesiaIndicator;
    public final ImageView melayuIndicator;
    public final RelativeLayout englishLayout;
    public final RelativeLayout indonesiaLayout;
    public final RelativeLayout melayuLayout;
    public final TextView englishText;
    public final TextView indonesiaText;
    public final TextView melayuText;
}
