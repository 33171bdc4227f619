/*
 * Hooks the browse-record box in an IndexSearchDataViewTop to browseRecordBoxClick, and removes
 * that hook in unbind. It binds no fields of the target. It keeps the clicked view in a private
 * field only so unbind can clear its listener.
 */
package net.duohuo.magappx.more.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class IndexSearchDataViewTop_ViewBinding<T extends IndexSearchDataViewTop> implements Unbinder {
    protected T target;
    private View view2131230950;

    @UiThread
    public IndexSearchDataViewTop_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.browse_record_box, "method 'browseRecordBoxClick'");
        view2131230950 = view;
        // The debounced listener drops a repeat tap that arrives right after one, so one tap opens
        // one BrowseRecordsActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.browseRecordBoxClick();
          }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check makes a second unbind throw, because target is cleared at the end of the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131230950.setOnClickListener(null);
        view2131230950 = null;

        this.target = null;
    }
}
