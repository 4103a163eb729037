/*
 * Holds the views of a layout with a back button and a NestedScrollView, plus two included
 * bindings typed TermsBaseBinding and SocialLoginBaseBinding. It declares no variables, and its
 * constructor stores each reference and registers both included bindings as contained.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;

public abstract class NestedScrollBaseBinding extends ViewDataBinding {

	public final ImageButton backButton;
	public final TermsBaseBinding actionBarBinding;
	public final SocialLoginBaseBinding noticeBinding;
	public final NestedScrollView scrollView;
	protected NestedScrollBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, ImageButton backButton
			, TermsBaseBinding actionBarBinding
			, SocialLoginBaseBinding noticeBinding
			, NestedScrollView scrollView
	) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.actionBarBinding = actionBarBinding;
		// Registering both as contained routes their rebinds through this binding.
		setContainedBinding(this.actionBarBinding);
		this.noticeBinding = noticeBinding;
		setContainedBinding(this.noticeBinding);
		this.scrollView = scrollView;
	}

}
