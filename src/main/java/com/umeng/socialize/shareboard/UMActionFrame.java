/*
 * Builds the share board's whole view tree in code each time setConfig is called. The tree is a
 * full-size dimmed frame with a bottom-aligned panel holding an optional title and divider, a grid
 * of platform labels and an optional cancel row. Tapping the dim area or cancel calls the dismiss
 * listener, and tapping a label forwards its ShareItem to the config's share listener.
 * setDismissListener can come before or after setConfig, because dismiss reads the field at tap
 * time.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

/**
 * 分享面板视图：背景遮罩、标题栏、分隔线、平台列表及取消栏，按配置在代码中构建
 */
public class UMActionFrame extends LinearLayout {
    private PopupWindow.OnDismissListener dismissListener;

    public UMActionFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Bottom gravity pins the panel to the lower edge, leaving the rest of the frame as the
        // tappable dim area.
        setGravity(Gravity.BOTTOM);
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 按配置显示面板
     */
    public void setConfig(List<ShareItem> shareList, final ShareBoardConfig config) {
        // Clears the previous panel so a repeated setConfig replaces the board instead of stacking
        // a second one.
        removeAllViews();
        // 点击遮罩关闭面板
        setBackgroundColor(config.dimColor);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(VERTICAL);
        // A clickable panel consumes its own taps, so taps between labels do not fall through to
        // the frame's dismiss handler.
        panel.setClickable(true);
        panel.setBackgroundColor(config.backgroundColor);
        panel.setPadding(dp(config.paddingHorizontal), dp(config.paddingVertical),
                dp(config.paddingHorizontal), dp(config.paddingVertical));

        if (config.showTitleBar) {
            TextView title = text(config.titleText, config.titleTextSize, config.textColor);
            panel.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (config.showDivider) {
            View line = new View(getContext());
            line.setBackgroundColor(config.lineColor);
            panel.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));
        }

        LinearLayout grid = new LinearLayout(getContext());
        grid.setOrientation(VERTICAL);
        LinearLayout row = null;
        for (final ShareItem item : shareList) {
            // Starts a new row when there is none yet or the current one holds itemsPerRow labels.
            // Example: 5 items with itemsPerRow 4 give rows of 4 and 1. With itemsPerRow 0 a
            // non-empty row never matches, so every label lands in the first row.
            if (row == null || row.getChildCount() == config.itemsPerRow) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = dp(config.gridSpacingY);
                grid.addView(row, rowParams);
            }
            TextView label = text(item.getLabel(), config.itemTextSize, config.textColor);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击时读取监听，SharePopupWindow在构建面板后才设置
                    ShareBoardlistener listener = config.getShareListener();
                    if (listener != null) {
                        listener.onClick(item, item.getMedia());
                    }
                }
            });
            // Width 0 with weight 1 splits each row evenly among its labels, so a short last row
            // stretches its labels wider.
            LayoutParams itemParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Only gaps between labels get gridSpacingX; the first label of each row starts flush.
            itemParams.leftMargin = row.getChildCount() == 0 ? 0 : dp(config.gridSpacingX);
            row.addView(label, itemParams);
        }
        // The grid height comes from the config's calculation for the item count, not from the
        // rows wrapping their content.
        panel.addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, dp(config.calculateHeight(shareList.size()))));

        if (config.showBottomBar) {
            TextView cancel = text(config.cancelText, config.titleTextSize, config.cancelTextColor);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            panel.addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Every text uses the constant minimum height and vertical padding from ShareBoardConfig
     * whatever the config instance; only content, size and colour vary.
     */
    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(ShareBoardConfig.TITLE_HEIGHT));
        view.setPadding(0, dp(ShareBoardConfig.PADDING_VERTICAL), 0, dp(ShareBoardConfig.PADDING_VERTICAL));
        return view;
    }

    /**
     * Converts dp to pixels with the screen density and truncates. Example: at density 1.5, 5 dp
     * is 7.5, which becomes 7 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only notifies the listener; hiding the window is left to whoever registered it.
     */
    private void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
