/*
 * Connects the fragment to its layout. The constructor finds the signing-time text view and the
 * three agreement buttons, keeps the buttons, and gives each one a debouncing click listener that
 * forwards to the fragment's onClick. unbind reverses all of this: it nulls the field, removes
 * each listener and drops every reference. A second call throws.
 */
package com.t3.adriver.module.agreement.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class VehicleUseAgreementFragment_ViewBinding<T extends VehicleUseAgreementFragment>
  implements Unbinder
{
  protected T target;
  /**
   * Kept only so unbind can detach the listener from each button.
   */
  private View viewAgreementShow;
  private View viewAgreementSigning;
  private View viewAgreementRelieve;

  @UiThread
  public VehicleUseAgreementFragment_ViewBinding(T target, View source)
  {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_agreement_signing_time, "field 'mTvTime'", AppCompatTextView.class);

    // One local variable is reused for all three buttons; the fields keep each view for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_agreement_show, "method 'onClick'");

    this.viewAgreementShow = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not send two
    // sign requests.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
        // All three buttons call the same onClick, which switches on the clicked view's id.
        target.onClick(clickedView);
      }

    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_signing, "method 'onClick'");
    this.viewAgreementSigning = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }

    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_relieve, "method 'onClick'");
    this.viewAgreementRelieve = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }

    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling back
    // into the fragment.
    this.viewAgreementShow.setOnClickListener(null);
    this.viewAgreementShow = null;
    this.viewAgreementSigning.setOnClickListener(null);
    this.viewAgreementSigning = null;
    this.viewAgreementRelieve.setOnClickListener(null);
    this.viewAgreementRelieve = null;

    this.target = null;
  }
}
