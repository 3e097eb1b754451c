/*
 * Builder collects the title, items and cancel flags, and build hands them to the private
 * constructor, which creates every view and the Dialog at once. Builder changes made after build
 * therefore have no effect. An item row runs its SheetItem's listener, then dismisses; the cancel
 * row cancels instead. So the cancel listener hears only the cancel row, back and outside touches,
 * while the dismiss listener hears every close. The window sits at the bottom of the screen at
 * full width.
 */
package com.lannero.zddzn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannero.zddzn.bean.local.SheetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, under an optional title, with a cancel row. A
 * choice is reported with its position in the sheet (from 0), then the sheet closes.
 */
public class ActionSheetDialog {
    /**
     * Created in the constructor and never replaced; every public method acts on this one dialog.
     */
    private final Dialog mDialog;

    private ActionSheetDialog(Builder builder) {
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        // 14 dp in pixels: a density of 3 gives 42 px of padding on every side of each row.
        int rowPadding = (int) (14 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(240, 240, 240));
        // A null or empty title adds no row at all, not even a blank one.
        if (!TextUtils.isEmpty(builder.mTitle)) {
            TextView title = row(context, builder.mTitle, Color.GRAY, rowPadding);
            root.addView(title);
        }
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builder.mItems.size(); i++) {
            // A copy for each pass, because the lambda needs an effectively final index; the first
            // row reports 0.
            final int which = i;
            final SheetItem item = builder.mItems.get(i);
            // With no colour set the row is black; otherwise the colour is parsed from the name
            // string of the item's colour.
            int color = item.getItemColor() == null ? Color.BLACK : Color.parseColor(item.getItemColor().getName());
            TextView view = row(context, item.getName(), color, rowPadding);
            view.setOnClickListener(v -> {
                if (item.getItemClickListener() != null) {
                    item.getItemClickListener().onClick(which);
                }
                // Runs even when the item has no listener, so any choice closes the sheet.
                dismiss();
            });
            items.addView(view);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(items);
        // Height 0 with weight 1 gives the scrolling list the height the title and cancel rows
        // leave, so a long list scrolls inside it.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView cancel = row(context, "取消", Color.BLACK, rowPadding);
        // Uses cancel, not dismiss, so the cancel listener is told as well as the dismiss
        // listener.
        cancel.setOnClickListener(v -> cancel());
        root.addView(cancel);
        mDialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(builder.mCancelable);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView row(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A one-pixel gap lets the grey root show between the white rows as a divider line.
        params.bottomMargin = 1;
        view.setLayoutParams(params);
        return view;
    }

    private void cancel() {
        mDialog.cancel();
    }

    /**
     * Hears the cancel row, back and outside touches when they are allowed, but not a chosen item,
     * which only dismisses.
     */
    public void setCancleListener(DialogInterface.OnCancelListener listener) {
        mDialog.setOnCancelListener(listener);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Guarded so a second dismiss, for instance after an item listener already closed the sheet,
     * does nothing.
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public static class Builder {
        private final Context mContext;
        private final List<SheetItem> mItems = new ArrayList<>();
        private String mTitle;
        /**
         * Both default to true: back and an outside touch close the sheet unless turned off.
         */
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder addSheetItem(SheetItem item) {
            mItems.add(item);
            return this;
        }

        /**
         * Replaces any items added before; null leaves the sheet with no items, only the cancel
         * row.
         */
        public Builder setSheetItemList(List<SheetItem> items) {
            mItems.clear();
            if (items != null) {
                mItems.addAll(items);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public ActionSheetDialog build() {
            return new ActionSheetDialog(this);
        }
    }
}
