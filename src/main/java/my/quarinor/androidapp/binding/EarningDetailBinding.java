/*
 * Maps the earning detail layout's views into fields and feeds two RecyclerViews, one from an
 * EarningDetailActivity.AnswerList and one from an EarningDetailActivity.ShareList, while driving
 * three included bindings. bindPeriod and bindSortOrder store the two sources and set dirty bits,
 * and onFieldChange turns change events from the registered item lists and included bindings into
 * further bits. executeBindings takes and clears the bits under the lock, then rebuilds only the
 * adapters whose bits are set. Layout managers are assigned only on a full invalidation. All
 * change state passes through the single mDirtyFlags word, guarded by synchronized(this).
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.EarningDetailActivity;
import my.quarinor.androidapp.ui.feed.EarningAnswerViewModel;
import my.quarinor.androidapp.ui.feed.EarningShareViewModel;

public class EarningDetailBinding extends EarningDetailBaseBinding {
	/**
	 * Describes the includes for the 39 view slots that mapBindings fills. Each setIncludes call
	 * below gives the slot of the host view, the slot that receives the included binding, and that
	 * binding's layout.
	 */
	private static final ViewDataBinding.IncludedLayouts INCLUDES =
			new ViewDataBinding.IncludedLayouts(39);

	/**
	 * Maps layout ids to slots 9 through 38 for views found by id rather than by binding tag. Each
	 * slot number must match the index the constructor casts from the bindings array.
	 */
	private static final SparseIntArray VIEW_IDS;

	static {
		// The view_empty layout inside the view in slot 1 lands in slot 8, which the constructor
		// casts to EmptyViewWithSubactionBinding.
		INCLUDES.setIncludes(1, new String[]{"view_empty"}, new int[]{8},
				new int[]{my.quarinor.androidapp.R.layout.view_empty});

		// Slot 6, inside the view in slot 2, and slot 7 (next call), inside slot 4, become the two
		// included bindings passed to the base constructor.
		INCLUDES.setIncludes(2, new String[]{"view_empty_earning_answer"}, new int[]{6},
				new int[]{my.quarinor.androidapp.R.layout.view_empty_earning_answer});

		INCLUDES.setIncludes(4, new String[]{"view_empty_earning_share"}, new int[]{7},
				new int[]{my.quarinor.androidapp.R.layout.view_empty_earning_share});

		VIEW_IDS = new SparseIntArray();

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_earning_type, 9);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_earning_type, 10);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_content, 11);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_detail_title, 12);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_range_month, 13);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.btn_date_range, 14);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_date_range, 15);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.iv_date_range, 16);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_month, 17);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.btn_month, 18);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_month, 19);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.iv_month, 20);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_year, 21);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.btn_year, 22);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_year, 23);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.iv_year, 24);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.btn_apply, 25);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_earning_answer, 26);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_earning_answer_header, 27);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.total_answer_separator, 28);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_total_answer, 29);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_total_answers, 30);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_total_earning, 31);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_earning_share, 32);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_earning_share_header, 33);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.total_share_separator, 34);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.lyt_total_share, 35);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_total_shares, 36);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.tv_total_share_earning, 37);

		VIEW_IDS.put(my.quarinor.androidapp.R.id.progress_bar, 38);

	}

	private final LinearLayout rootLayout;

	private final RelativeLayout headerContainer;
	/**
	 * This included binding is held here, and invalidateAll, hasPendingBindings and
	 * executeBindings each cascade to it.
	 */
	private final EmptyViewWithSubactionBinding emptyBinding;

	private final RelativeLayout answerContainer;

	/**
	 * Both RecyclerViews get a linear layout manager on full invalidation and a fresh adapter
	 * whenever their own dirty bits are set.
	 */
	private final RecyclerView answerList;

	private final RelativeLayout shareContainer;

	private final RecyclerView shareList;

	/**
	 * Dirty bits are 0x1 for the included share empty binding, 0x2 for the included answer empty
	 * binding, 0x4 for share items changed, 0x8 for answer items changed, 0x10 for the period
	 * source set, 0x20 for the sort source set, and 0x40 for full invalidation. The initial -1L
	 * has every bit set until the constructor's invalidateAll replaces it with 0x40.
	 */
	private long mDirtyFlags = -1L;

	public EarningDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks root once and returns the 39-slot array that the private constructor
		// unpacks.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 39, INCLUDES, VIEW_IDS));
	}

	private EarningDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount 4 covers the local fields 0 to 3 that onFieldChange dispatches. Every
		// index passed here must agree with INCLUDES and VIEW_IDS.
		super(bindingComponent, root, 4
				, (Button) bindings[25]
				, (RelativeLayout) bindings[14]
				, (RelativeLayout) bindings[18]
				, (RelativeLayout) bindings[22]
				, (ImageView) bindings[16]
				, (ImageView) bindings[20]
				, (ImageView) bindings[24]
				, (LinearLayout) bindings[11]
				, (RelativeLayout) bindings[26]
				, (LinearLayout) bindings[27]
				, (RelativeLayout) bindings[32]
				, (LinearLayout) bindings[33]
				, (LinearLayout) bindings[9]
				, (LinearContainerBinding) bindings[6]
				, (LinearContainerAltBinding) bindings[7]
				, (LinearLayout) bindings[17]
				, (LinearLayout) bindings[29]
				, (LinearLayout) bindings[35]
				, (LinearLayout) bindings[21]
				, (MaterialProgressBar) bindings[38]
				, (View) bindings[28]
				, (View) bindings[34]
				, (TextView) bindings[15]
				, (TextView) bindings[12]
				, (TextView) bindings[10]
				, (TextView) bindings[19]
				, (TextView) bindings[13]
				, (TextView) bindings[30]
				, (TextView) bindings[31]
				, (TextView) bindings[37]
				, (TextView) bindings[36]
				, (TextView) bindings[23]
		);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the tag removes the marker mapBindings used to find this view, so it does not
		// stay on the view.
		this.rootLayout.setTag(null);
		this.headerContainer = (RelativeLayout) bindings[1];
		this.headerContainer.setTag(null);
		this.emptyBinding = (EmptyViewWithSubactionBinding) bindings[8];
		// Registering the included binding as contained routes its rebind requests through this
		// binding.
		setContainedBinding(this.emptyBinding);
		this.answerContainer = (RelativeLayout) bindings[2];
		this.answerContainer.setTag(null);
		this.answerList = (RecyclerView) bindings[3];
		this.answerList.setTag(null);
		this.shareContainer = (RelativeLayout) bindings[4];
		this.shareContainer.setTag(null);
		this.shareList = (RecyclerView) bindings[5];
		this.shareList.setTag(null);
		// setRootTag links root to this binding, and invalidateAll then schedules the first full
		// bind with bit 0x40.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs, so a full invalidation replaces any pending bits with
			// 0x40. Every mask in executeBindings includes 0x40, so both adapters and both layout
			// managers are redone.
			mDirtyFlags = 0x40L;
		}
		// The included bindings are invalidated before requestRebind so that the cascade at the
		// end of executeBindings rebinds them too.
		emptyAnswerBinding.invalidateAll();
		emptyShareBinding.invalidateAll();
		emptyBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This binding's own bits are checked first, then each included binding in turn,
			// returning on the first one that has work.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (emptyAnswerBinding.hasPendingBindings()) {
			return true;
		}
		if (emptyShareBinding.hasPendingBindings()) {
			return true;
		}
		if (emptyBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			// Id 8 routes to bindPeriod and id 27 to bindSortOrder. Any other id returns false,
			// and a value of the wrong type fails the cast with ClassCastException.
			case 8:
				bindPeriod((EarningDetailActivity.AnswerList) variable);
				break;
			case 27:
				bindSortOrder((EarningDetailActivity.ShareList) variable);
				break;
			default:
				return false;
		}
		return true;
	}

	@Override
	public void bindPeriod(EarningDetailActivity.AnswerList Period) {
		// Example: with nothing else pending, mDirtyFlags becomes 0x10. That matches mask 0x58 but
		// not 0x64 or 0x40, so only the answer adapter is rebuilt and neither layout manager is
		// reset.
		this.periodFilter = Period;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		// Notifies with the same id 8 that setVariable dispatches on, then schedules a rebind.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void bindSortOrder(EarningDetailActivity.ShareList SortOrder) {
		// Sets 0x20, which only mask 0x64 matches, so the share adapter is rebuilt and the answer
		// list is left alone.
		this.sortOrder = SortOrder;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId) {
		// Local field ids match the first argument of updateRegistration. Ids 2 and 3 are the
		// share and answer item lists registered in executeBindings, and 0 and 1 carry the
		// included empty bindings, as the casts show. Any other id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeEmptyShareBinding((LinearContainerAltBinding) object, fieldId);
			case 1:
				return onChangeEmptyAnswerBinding((LinearContainerBinding) object, fieldId);
			case 2:
				return onChangeShareList((ObservableList<EarningShareViewModel>) object, fieldId);
			case 3:
				return onChangeAnswerList((ObservableList<EarningAnswerViewModel>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeEmptyShareBinding(LinearContainerAltBinding EmptyShareBinding,
	                                          int fieldId) {
		// Only field id 0, the whole-object change, marks bit 0x1; other field ids return false
		// and leave the flags alone. No mask in executeBindings tests 0x1, so its effect is that
		// hasPendingBindings reports true until the next pass clears the word.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeEmptyAnswerBinding(LinearContainerBinding EmptyAnswerBinding,
	                                           int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeShareList(
			ObservableList<EarningShareViewModel> ShareList,
			int fieldId) {
		// A change event from the registered share list sets 0x4, which mask 0x64 picks up to
		// refresh the share adapter.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeAnswerList(
			ObservableList<EarningAnswerViewModel> AnswerList,
			int fieldId) {
		// 0x8 falls under mask 0x58, so the answer adapter is refreshed with the current items.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Bits are copied and cleared under the lock, so changes that arrive during binding
			// set fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Both sources are read once into locals so that every use in this pass sees the same
		// objects.
		EarningDetailActivity.AnswerList Period = periodFilter;
		EarningDetailActivity.ShareList SortOrder = sortOrder;
		ObservableList AnswerListJavaLangObjectNull = null;
		ItemBinding AnswerListItemBinding = null;
		ObservableList ShareListJavaLangObjectNull = null;
		ItemBinding ShareListItemBinding = null;

		// 0x58 = 0x40 | 0x10 | 0x8, meaning a full invalidation, a new period source, or a change
		// in its items.
		if ((dirtyFlags & 0x58L) != 0) {


			// With a null source, the items and item binding stay null, and setAdapter below
			// receives nulls.
			if (Period != null) {
				AnswerListItemBinding = Period.getItemBinding();
				AnswerListJavaLangObjectNull = Period.getItems();
			}
			// Registering under local field 3 makes later list changes arrive in onFieldChange as
			// case 3. Passing null drops the listener on the previous list.
			updateRegistration(3, AnswerListJavaLangObjectNull);
		}
		// 0x64 = 0x40 | 0x20 | 0x4 is the share-side equivalent, and its registration uses local
		// field 2.
		if ((dirtyFlags & 0x64L) != 0) {


			if (SortOrder != null) {
				ShareListJavaLangObjectNull = SortOrder.getItems();
				ShareListItemBinding = SortOrder.getItemBinding();
			}
			updateRegistration(2, ShareListJavaLangObjectNull);
		}
		// Layout managers are set only on full invalidation, so ordinary data changes keep the
		// existing ones.
		if ((dirtyFlags & 0x40L) != 0) {

			BindingRecyclerViewAdapters.setLayoutManager(this.answerList, LayoutManagers.linear());
			BindingRecyclerViewAdapters.setLayoutManager(this.shareList, LayoutManagers.linear());
		}
		if ((dirtyFlags & 0x58L) != 0) {

			// The three trailing nulls pass no custom adapter, item ids or view holder factory.
			BindingRecyclerViewAdapters.setAdapter(this.answerList, AnswerListItemBinding, AnswerListJavaLangObjectNull, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		if ((dirtyFlags & 0x64L) != 0) {

			BindingRecyclerViewAdapters.setAdapter(this.shareList, ShareListItemBinding, ShareListJavaLangObjectNull, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		// The included bindings run on every pass after this binding's own work, whatever bits
		// were set.
		executeBindingsOn(emptyAnswerBinding);
		executeBindingsOn(emptyShareBinding);
		executeBindingsOn(emptyBinding);
	}
}
