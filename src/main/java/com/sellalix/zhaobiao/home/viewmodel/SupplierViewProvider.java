/*
 * Fills a RelativeLayout with one of three supplier application cards: an apply card, an
 * in-progress card, or a failure card that shows a reason. Each method clears the container first,
 * so calling them in turn swaps the card instead of stacking cards. The two cards that have a
 * button pass the tap to a SupplierViewListener.
 */
package com.sellalix.zhaobiao.home.viewmodel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.home.listener.SupplierViewListener;

public class SupplierViewProvider {

    private SupplierViewProvider() {

    }

    public static void addView1(Activity context, RelativeLayout rlView, final SupplierViewListener supplierViewListener) {
        rlView.removeAllViews();
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // With attachToRoot true, inflate returns rlView itself, so the findViewById below
        // searches the whole container.
        View view = layoutInflater.inflate(R.layout.item_supplier_application, rlView, true);
        view.findViewById(R.id.join_supply).setOnClickListener(v -> supplierViewListener.supplierApplication());
    }

    public static void addView2(Activity context, RelativeLayout rlView) {
        rlView.removeAllViews();
        LayoutInflater layoutInflater = context.getLayoutInflater();
        layoutInflater.inflate(R.layout.item_supplier_application_ing, rlView, true);
    }

    public static void addView3(Activity context, RelativeLayout rlView, String reason, final SupplierViewListener supplierViewListener) {
        rlView.removeAllViews();
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.item_supplier_application_fail, rlView, true);
        TextView viewById = view.findViewById(R.id.tv_reason);
        // When reason is null or empty, the text already in the layout stays in place.
        if (ObjectUtils.isNotEmpty(reason)) {
            viewById.setText(reason);
        }
        view.findViewById(R.id.join_supply).setOnClickListener(v -> supplierViewListener.supplierEdit());
    }

}
