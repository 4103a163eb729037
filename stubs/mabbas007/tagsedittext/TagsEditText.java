/*
 * Stand-in for mabbas007's TagsEditText (not served here): the layouts' tag field, an EditText
 * where the tags are typed.
 */
package mabbas007.tagsedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TagsEditText extends EditText {
    public TagsEditText(Context context) {
        super(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
