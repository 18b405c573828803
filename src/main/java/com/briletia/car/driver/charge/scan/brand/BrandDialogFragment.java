/*
 * Shows a cancelable, centered dialog with a transparent background that lays out brand entries in
 * a three-column grid and reports the tapped entry to a registered listener. Callers fill the list
 * with setBrands and set a listener before showing the dialog. onCreateView inflates the layout,
 * sizes the window and builds the adapter over the brands list. A tap calls the listener and then
 * dismisses the dialog, and the window is sized again in onStart.
 */
package com.briletia.car.driver.charge.scan.brand;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.lib.data.entity.BrandListEntity;
import com.t3.lib.utils.EmptyUtil;
import com.briletia.car.driver.charge.R;

import java.util.ArrayList;
import java.util.List;

public class BrandDialogFragment extends DialogFragment
{
   public static final String TAG = "BrandDialogFragment";

   public interface OnBrandClickListener
   {
      void onBrandClick(BrandListEntity entry);
   }

   private RecyclerView recyclerView;
   private OnBrandClickListener listener;
   /**
    * setBrands empties and refills this list in place, so the field always refers to the same list
    * object that initRecyclerView hands to the adapter.
    */
   private List<BrandListEntity> brands = new ArrayList<>();
   private BrandSelectAdapter adapter;

   public static BrandDialogFragment newInstance()
   {
      return new BrandDialogFragment();
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onStart()
   {
      super.onStart();
      // The window settings are applied again at start, when the dialog window is about to be
      // shown, so the 80% width holds on every start.
      adjustWindowSize();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      View view = inflater.inflate(R.layout.fragment_brand_dialog, container, false);

      recyclerView = view.findViewById(R.id.rv_brand_list);

      adjustWindowSize();
      initRecyclerView();

      return view;
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
   }

   public void setOnBrandClickListener(OnBrandClickListener listener)
   {
      this.listener = listener;
   }

   /**
    * A null or empty list leaves the dialog with no entries; otherwise the entries are added in
    * their given order.
    */
   public void setBrands(List<BrandListEntity> list)
   {
      this.brands.clear();
      if (!EmptyUtil.isCollectionEmpty(list))
      {
         this.brands.addAll(list);
      }
   }

   protected void adjustWindowSize()
   {
      getDialog().setCancelable(true);
      getDialog().getWindow().setGravity(Gravity.CENTER);
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      // dialog takes 80% of the screen width
      DisplayMetrics displayMetrics = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      // Example: a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels, while the height
      // keeps whatever the window attributes already hold.
      getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.8)
            , getDialog().getWindow().getAttributes().height);
   }

   private void initRecyclerView()
   {
      adapter = new BrandSelectAdapter(R.layout.item_charging_brand, brands);
      adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

      // Three columns are filled row by row, so seven brands take three rows of 3, 3 and 1.
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
      recyclerView.setAdapter(adapter);
   }

   private void onItemClick(BaseQuickAdapter adapter, View view, int position)
   {
      // The entry is read from the adapter's data at the clicked position, and the listener is
      // called with no null check, so one must be set before any tap.
      BrandListEntity entry = (BrandListEntity) adapter.getData().get(position);
      listener.onBrandClick(entry);
      // Dismissal comes only after the listener returns, so the listener runs while the dialog is
      // still showing.
      dismiss();
   }
}
