/*
 * Holds the display settings for the share panel, such as colours, text, padding, spacing, display
 * mode, layout style and listeners, along with the sizing rules that depend on them. The
 * constructor fills in the defaults through the same chainable setters that callers use. Several
 * setters change two fields at once: a non-empty title or cancel text turns its bar on, and
 * setting divider colours turns the divider on. itemsPerRow starts at 0 and is only set by
 * updateItemsPerRow, so calculateHeight gives orientation-aware results only after that method has
 * run.
 */
package com.umeng.socialize.shareboard;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 面板UI配置
 */
public class ShareBoardConfig {

    // window background
    int backgroundColor;
    int paddingHorizontal;
    int paddingVertical;

    String titleText;
    int titleTextSize;
    int textColor;
    int dimColor;
    boolean showTitleBar;

    int gridSpacingX;
    int gridSpacingY;
    int itemTextSize;
    /**
     * setMode accepts this value, but updateItemsPerRow has no branch for it, so in this mode
     * itemsPerRow keeps whatever value it had before (0 on a new instance).
     */
    static int MODE_DEFAULT = 1;
    public static int MODE_GRID = 2;
    public static int MODE_LIST = 3;
    int mode;

    int layoutStyle;
    public static int LAYOUT_NONE = 0;
    public static int LAYOUT_SINGLE = 1;
    public static int LAYOUT_DOUBLE = 2;
    /**
     * This value is stored without validation. The panel report only checks whether it is non-zero
     * when the layout is LAYOUT_DOUBLE.
     */
    int layoutSubStyle;

    int dividerColor;
    int lineColor;
    boolean showDivider;

    // cancel button
    boolean showBottomBar;
    String cancelText;
    int cancelTextColor;

    private ShareBoardlistener shareListener;

    static final int ICON_SPACING = 15;
    static final int ICON_SPACING_SMALL = 2;
    static final int ITEM_HEIGHT = 20;
    static final int ICON_SIZE = 36;
    static final int ICON_SIZE_LARGE = 50;
    static final int TEXT_SIZE = 20;
    static final int TEXT_SIZE_SMALL = 16;

    static final int PADDING_HORIZONTAL = 20;
    static final int PADDING_VERTICAL = 10;

    private static final int LIST_ITEMS_PER_ROW_PORTRAIT = 4;
    private static final int GRID_ITEMS_PER_ROW_LANDSCAPE = 5;
    private static final int LIST_ITEMS_PER_ROW_LANDSCAPE = 6;
    /**
     * Equals the landscape grid count of 5.
     */
    static final int MAX_COLUMNS = GRID_ITEMS_PER_ROW_LANDSCAPE;
    static final int ROW_COUNT = 3;
    private static final int GRID_ITEMS_PER_ROW_PORTRAIT = 3;

    private PopupWindow.OnDismissListener dismissListener;

    static final int TITLE_HEIGHT = ITEM_HEIGHT;

    /**
     * Stays 0 until updateItemsPerRow runs for MODE_LIST or MODE_GRID.
     */
    int itemsPerRow;

    public ShareBoardConfig() {
        initDefaults();
    }

    /**
     * 初始化默认值
     */
    private void initDefaults() {

        // This one local colour feeds both the dim colour and the window background, so by default
        // the two match.
        int backgroundColor = Color.parseColor("#575A5C");

        setTextColor(Color.parseColor("#E9EFF2"));
        setMode(MODE_LIST);
        // A non-empty title also sets showTitleBar to true. A caller who hides the bar and then
        // sets a title gets the bar back.
        setTitleText("选择要分享到的平台");
        setDimColor(backgroundColor);
        // The sub-style of 5 is non-zero, so with the default settings reportConfig sends layout
        // type "2".
        setLayoutStyle(LAYOUT_DOUBLE, 5);
        setGridSpacing(ICON_SPACING, ICON_SPACING_SMALL);
        setItemTextSize(TEXT_SIZE_SMALL);
        setBackgroundColor(backgroundColor);
        // Like the title, this sets showBottomBar to true.
        setCancelText("取消分享");
        setCancelTextColor(Color.WHITE);
        setTitleTextSize(TEXT_SIZE);
        setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL);
        // This call also sets showDivider to true, so dividers are shown by default.
        setDividerColors(Color.parseColor("#C2C9CC"), Color.parseColor("#0086DC"));
    }

    void setShareListener(ShareBoardlistener listener) {
        this.shareListener = listener;
    }

    ShareBoardlistener getShareListener() {
        return shareListener;
    }

    /**
     * 切换横竖屏时更新每行图标数量
     */
    void updateItemsPerRow(boolean isLandscape) {
        // Portrait gives 4 per row in list mode and 3 in grid mode. Landscape gives 6 and 5.
        if (isLandscape) {
            if (mode == MODE_LIST) {
                itemsPerRow = LIST_ITEMS_PER_ROW_LANDSCAPE;
            } else if (mode == MODE_GRID) {
                itemsPerRow = GRID_ITEMS_PER_ROW_LANDSCAPE;
            }
        } else {
            if (mode == MODE_LIST) {
                itemsPerRow = LIST_ITEMS_PER_ROW_PORTRAIT;
            } else if (mode == MODE_GRID) {
                itemsPerRow = GRID_ITEMS_PER_ROW_PORTRAIT;
            }
        }
    }

    /**
     * 设置顶部标题显示隐藏
     */
    public ShareBoardConfig setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
        return this;
    }

    /**
     * 设置顶部标题，空串则隐藏该bar
     */
    public ShareBoardConfig setTitleText(String titleText) {
        // A null or empty title hides the bar but leaves the previous titleText in place, so a
        // later setShowTitleBar(true) shows the old text again.
        if (TextUtils.isEmpty(titleText)) {
            setShowTitleBar(false);
        } else {
            setShowTitleBar(true);
            this.titleText = titleText;
        }
        return this;
    }

    /**
     * 设置window显示后灰色背景颜色
     */
    public ShareBoardConfig setDimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    /**
     * 设置底部取消栏隐藏显示
     */
    public ShareBoardConfig setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
        return this;
    }

    /**
     * 设置底部取消文字，空串则隐藏该bar
     */
    public ShareBoardConfig setCancelText(String cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            setShowBottomBar(false);
        } else {
            setShowBottomBar(true);
            this.cancelText = cancelText;
        }
        return this;
    }

    /**
     * 设置标题栏字体大小
     */
    public ShareBoardConfig setTitleTextSize(int textSize) {
        this.titleTextSize = textSize;
        return this;
    }

    /**
     * 设置窗口与屏幕左右边界的水平边界距离
     */
    public ShareBoardConfig setPadding(int padding) {
        // The vertical padding is reset to 0 here, not kept.
        setPadding(padding, 0);
        return this;
    }

    /**
     * 设置窗口与屏幕左右上下边界的边界距离，只设置水平边界时vertical值需置0
     */
    public ShareBoardConfig setPadding(int horizontal, int vertical) {
        this.paddingHorizontal = horizontal;
        this.paddingVertical = vertical;
        return this;
    }

    /**
     * 设置item文字及标题栏文字颜色
     */
    public ShareBoardConfig setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * 设置展示模式，{@link ShareBoardConfig#MODE_GRID}表网格样式
     * {@link ShareBoardConfig#MODE_LIST}表底部可滑动的列表样式
     */
    public ShareBoardConfig setMode(int mode) {
        // Any value outside the three modes falls back to list mode. For example, setMode(7)
        // stores MODE_LIST.
        mode = (mode == MODE_LIST || mode == MODE_GRID || mode == MODE_DEFAULT)
                ? mode
                : MODE_LIST;

        this.mode = mode;

        return this;
    }

    /**
     * 设置title与item间布局样式,{@link ShareBoardConfig#LAYOUT_NONE}表无布局，
     * {@link ShareBoardConfig#LAYOUT_SINGLE}表只有标题栏，
     * {@link ShareBoardConfig#LAYOUT_DOUBLE}表有标题栏，及分割线，且有粗细两个间隔
     */
    public ShareBoardConfig setLayoutStyle(int layoutStyle) {
        setLayoutStyle(layoutStyle, 0);

        return this;
    }

    /**
     * 设置title与item间布局样式及子样式
     */
    public ShareBoardConfig setLayoutStyle(int layoutStyle, int subStyle) {
        // Any unknown style becomes LAYOUT_NONE. For example, setLayoutStyle(9, 1) stores NONE
        // with sub-style 1.
        layoutStyle = (layoutStyle == LAYOUT_SINGLE || layoutStyle == LAYOUT_DOUBLE)
                ? layoutStyle
                : LAYOUT_NONE;

        this.layoutStyle = layoutStyle;
        this.layoutSubStyle = subStyle;
        return this;
    }

    /**
     * 设置任意模式下item间水平距离
     */
    public ShareBoardConfig setGridSpacing(int spacing) {
        // The vertical spacing is reset to 0 here.
        setGridSpacing(spacing, 0);
        return this;
    }

    /**
     * 设置item水平垂直间距离
     */
    public ShareBoardConfig setGridSpacing(int horizontal, int vertical) {
        this.gridSpacingX = horizontal;
        this.gridSpacingY = vertical;
        return this;
    }

    /**
     * 设置背景颜色
     */
    public ShareBoardConfig setBackgroundColor(int bgColor) {
        this.backgroundColor = bgColor;
        return this;
    }

    /**
     * 设置item文字大小
     */
    public ShareBoardConfig setItemTextSize(int textSize) {
        this.itemTextSize = textSize;
        return this;
    }

    public ShareBoardConfig setLineColor(int lineColor) {
        // Passing 0 as the strong colour keeps the current dividerColor. Only lineColor changes,
        // and the divider is turned on.
        return setDividerColors(lineColor, 0);
    }

    /**
     * 设置分隔线颜色，值为0时保留原颜色
     */
    public ShareBoardConfig setDividerColors(int dividerColorWeak, int dividerColorStrong) {
        // Because 0 means "keep", these methods cannot set a fully transparent colour (value 0).
        if (dividerColorWeak != 0) {
            this.lineColor = dividerColorWeak;
        }

        if (dividerColorStrong != 0) {
            this.dividerColor = dividerColorStrong;
        }

        // The divider is turned on even when both arguments are 0 and no colour changed.
        setShowDivider(true);
        return this;
    }

    /**
     * 设置显示隐藏分隔线
     */
    public ShareBoardConfig setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    /**
     * 设置面板消失回掉
     */
    public ShareBoardConfig setDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    PopupWindow.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * 设置取消栏文字颜色
     */
    public ShareBoardConfig setCancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    /**
     * 根据图标数量计算面板高度，最多按两行计算
     */
    int calculateHeight(int itemCount) {
        // With 4 per row: 3 items use 1 line, giving 75 + 0 + 20 = 95. Six items use 2 lines,
        // giving 150 + 20 + 20 = 190. More items still count as 2 lines. Zero items count as 1
        // line.
        int totalLines = 2;
        if (itemCount <= itemsPerRow) {
            totalLines = 1;
        }

        int height = 75 * totalLines;
        totalLines--;
        return totalLines * 20 + height + 20;
    }
}
