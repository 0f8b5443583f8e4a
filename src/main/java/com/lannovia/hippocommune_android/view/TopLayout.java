/*
 * Title bar view. It inflates its own layout into itself and has ButterKnife bind the child views.
 * Callers can then switch the left slot between back arrow, close icon, custom image or nothing.
 * The centre switches between a text title and a tab selector, and the right slot between a text
 * menu and an image menu. Clicks on the two side frames arrive through the generated binding and
 * go to a menu listener or to back handling. The back path needs one of the init(Activity...)
 * overloads to run first, otherwise a navigation click throws.
 */
package com.lannovia.hippocommune_android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 头部
 */
public class TopLayout extends RelativeLayout {

    /**
     * Modes for setCloseStyle; any other value is treated like ARROW.
     */
    public static final int ARROW = 0;
    public static final int CLOSE = 1;
    public static final int NONE = 2;
    @BindView(R.id.relative_root_view_top_layout)
    RelativeLayout rlRoot;
    @BindView(R.id.frame_menu_view_top_layout)
    FrameLayout flMenu;
    @BindView(R.id.frame_navigation_view_top_layout)
    FrameLayout flNavigation;
    @BindView(R.id.image_navigation_view_top_layout)
    ImageView ivNavigation;
    @BindView(R.id.arrow_back_navigation_view_top_layout)
    ImageView ivArrowBack;
    @BindView(R.id.close_navigation_view_top_layout)
    ImageView ivClose;
    @BindView(R.id.text_title_view_top_layout)
    TextView tvTitle;
    @BindView(R.id.tab_select_title_view_top_layout)
    TabSelectButton titleTabSelect;
    @BindView(R.id.image_menu_view_top_layout)
    ImageView ivMenu;
    @BindView(R.id.text_menu_view_top_layout)
    TextView tvMenu;
    @BindView(R.id.text_divider_bottom_view_top_layout)
    TextView tvDivider;
    /**
     * Kept for the DisplayUtils.convertPixel calls in the menu and navigation setters.
     */
    private Context context;
    private View.OnClickListener onMenuClickListener;
    /**
     * When set, this takes precedence over bindActivity on navigation clicks.
     */
    public View.OnClickListener onBackPressedListener;
    private Activity bindActivity;

    public TopLayout(Context context) {
        super(context);
        // Only the layout is inflated here; with no XML attributes, no initial title is applied.
        this.init(context);
    }

    public TopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public TopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }

    private void init(Context context) {
        this.context = context;
        // With attachToRoot true the returned view is this layout itself, so the bind below
        // resolves ids among the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_top_layout, this, true);
        ButterKnife.bind(this, view);
    }

    private void init(Context context, AttributeSet attrs) {
        this.init(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TopLayout);
        // 0 means the attribute was absent, because no resource has id 0; the title then keeps
        // whatever the layout gives it.
        int titleResId = attributes.getResourceId(R.styleable.TopLayout_topLayoutTitle, 0);
        if (titleResId != 0) {
            tvTitle.setText(titleResId);
        }
        // Recycled once the title id is read so the styled-attribute array can be reused.
        attributes.recycle();
    }

    /**
     * 初始化
     *
     * @param activity activity
     */
    public void init(Activity activity) {
        // Only the activity is stored, so a navigation click falls back to its onBackPressed.
        this.bindActivity = activity;
    }

    /**
     * 初始化
     *
     * @param activity              activity
     * @param onBackPressedListener op
     */
    public void init(Activity activity, @NonNull OnClickListener onBackPressedListener) {
        this.bindActivity = activity;
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * 设置 title
     *
     * @param title :
     */
    public void setTitle(String title) {
        // Showing the text view and hiding the tab selector keeps exactly one centre widget
        // visible; getTab relies on this to report null.
        tvTitle.setVisibility(VISIBLE);
        titleTabSelect.setVisibility(GONE);
        tvTitle.setText(title);
    }

    /**
     * 设置 title res
     *
     * @param titleResId :
     */
    public void setTitle(@StringRes int titleResId) {
        tvTitle.setVisibility(VISIBLE);
        titleTabSelect.setVisibility(GONE);
        tvTitle.setText(titleResId);
    }

    /**
     * Switches the centre to the tab selector. Width and height go straight into the layout
     * params, so they are raw pixels, unlike the menu setters, which pass their sizes through
     * DisplayUtils.convertPixel.
     */
    public void setTab(int count, int width, int height, int radius, int strokeWidth, String[] values) {
        tvTitle.setVisibility(GONE);
        titleTabSelect.setVisibility(VISIBLE);
        titleTabSelect.setTabCount(count);
        ViewGroup.LayoutParams params = titleTabSelect.getLayoutParams();
        params.width = width;
        params.height = height;
        titleTabSelect.setLayoutParams(params);
        titleTabSelect.setCorner(radius);
        titleTabSelect.setStrokeWidth(strokeWidth);
        titleTabSelect.setTexts(values);
    }

    /**
     * 返回Tab
     *
     * @return null: 没有对应的tab
     */
    public TabSelectButton getTab() {
        // Visibility is the only record of which centre widget is active, so this returns null
        // after setTitle and the selector after setTab.
        return titleTabSelect.getVisibility() == VISIBLE ? titleTabSelect : null;
    }


    /**
     * 策略 使用 View.VISIBLE View.GONE View.INVISIBLE
     *
     * @param visibility 策略
     */
    public void setDividerLine(int visibility) {
        this.tvDivider.setVisibility(visibility);
    }

    /**
     * 开启关闭按钮的样式
     */
    public void setCloseStyle(int where) {
        // Example: CLOSE shows ivClose and hides ivArrowBack. NONE hides both icons, but the
        // surrounding frame keeps its click listener.
        switch (where) {
            case ARROW:
                this.ivArrowBack.setVisibility(VISIBLE);
                this.ivClose.setVisibility(GONE);
                break;
            case CLOSE:
                this.ivClose.setVisibility(VISIBLE);
                this.ivArrowBack.setVisibility(GONE);
                break;
            case NONE:
                this.ivClose.setVisibility(GONE);
                this.ivArrowBack.setVisibility(GONE);
                break;
            default:
                this.ivArrowBack.setVisibility(VISIBLE);
                this.ivClose.setVisibility(GONE);
        }
    }

    /**
     * 设置对应的菜单
     *
     * @param res         String-res-name
     * @param color       菜单颜色
     * @param textSize    菜单字体大小
     * @param rightMargin 右边策略
     */
    public void setMenuText(int res, int color, int textSize, int rightMargin) {
        // Hiding the image menu first leaves only one menu widget showing in the right frame.
        this.ivMenu.setVisibility(GONE);
        this.tvMenu.setVisibility(VISIBLE);
        this.tvMenu.setText(res);
        this.tvMenu.setTextColor(color);
        // TextView.setTextSize(float) takes scaled pixels and the argument is halved, so 28
        // becomes 14sp.
        this.tvMenu.setTextSize(textSize / 2f);
        // The cast needs the parent to hand out margin-capable params; the right margin is run
        // through DisplayUtils.convertPixel before being stored.
        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) this.tvMenu.getLayoutParams();
        vlp.rightMargin = (int) DisplayUtils.convertPixel(this.context, rightMargin);
        this.tvMenu.setLayoutParams(vlp);
    }

    /**
     * Changes only the text menu; the image menu and the click listener are untouched.
     */
    public void setTvMenuVisibility(int visibility) {
        tvMenu.setVisibility(visibility);
    }

    public void setTvMenuTV(String tv) {
        tvMenu.setText(tv);
    }

    /**
     * Gives callers the bound menu text view directly, for styling beyond setMenuText.
     */
    public TextView getTvMenuTV() {
        return tvMenu;
    }

    /**
     * 设置对应的菜单
     *
     * @param res         R-icon-res
     * @param width       菜单-icon宽度
     * @param height      菜单-icon高度
     * @param rightMargin icon-右边策略
     */
    public void setMenuImage(int res, int width, int height, int rightMargin) {
        // Mirror of setMenuText: the text menu is hidden so the image is the only menu widget, and
        // all three sizes go through DisplayUtils.convertPixel.
        this.tvMenu.setVisibility(GONE);
        this.ivMenu.setVisibility(VISIBLE);
        this.ivMenu.setImageResource(res);
        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) this.ivMenu.getLayoutParams();
        vlp.width = (int) DisplayUtils.convertPixel(this.context, width);
        vlp.height = (int) DisplayUtils.convertPixel(this.context, height);
        vlp.rightMargin = (int) DisplayUtils.convertPixel(this.context, rightMargin);
        this.ivMenu.setLayoutParams(vlp);
    }

    /**
     * 可以使用头部 做为导航栏展示
     *
     * @param res          R-icon
     * @param width        icon-宽度
     * @param height       icon-高度
     * @param leftMargin   icon-左边距
     */
    public void setNavigationImage(int res, int width, int height, int leftMargin) {
        // Both stock back icons are hidden so the custom image is the only navigation icon; a
        // click on the frame still goes to back handling.
        this.ivArrowBack.setVisibility(GONE);
        this.ivClose.setVisibility(GONE);
        this.ivNavigation.setVisibility(VISIBLE);
        this.ivNavigation.setImageResource(res);
        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) this.ivNavigation.getLayoutParams();
        vlp.width = (int) DisplayUtils.convertPixel(this.context, width);
        vlp.height = (int) DisplayUtils.convertPixel(this.context, height);
        vlp.leftMargin = (int) DisplayUtils.convertPixel(this.context, leftMargin);
        this.ivNavigation.setLayoutParams(vlp);
    }

    /**
     * 设置菜单点击的操作
     *
     * @param onMenuClickListener op
     */
    public void setOnMenuClick(OnClickListener onMenuClickListener) {
        // A null listener makes menu clicks do nothing.
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setBackgroundAlpha(int alpha) {
        // Background drawable alpha runs from 0 (transparent) to 255 (opaque); title and icons
        // are unaffected.
        if (rlRoot.getBackground() != null) {
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other users of the same background resource.
            rlRoot.getBackground().mutate().setAlpha(alpha);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the inner root layout rather than this outer view, so setBackgroundAlpha then
        // acts on the resulting drawable.
        rlRoot.setBackgroundColor(color);
    }

    /**
     * Exposes the left frame, which carries the click listener, for callers that add children or
     * styling.
     */
    public FrameLayout getTopNavigation() {
        return flNavigation;
    }

    public FrameLayout getTopMenu() {
        return flMenu;
    }

    @OnClick(R.id.frame_navigation_view_top_layout)
    public void onNavigationClick() {
        // Bound to the left frame by TopLayout_ViewBinding; every navigation click ends in the
        // back logic below.
        this.onArrowBackClick();
    }

    public void setBackHide() {
        // Hides the whole left frame, so no icon shows and no back click can arrive.
        flNavigation.setVisibility(GONE);
    }

    @OnClick(R.id.frame_menu_view_top_layout)
    public void onMenuClick() {
        // The frame itself is passed as the clicked view, whichever menu widget is showing.
        if (this.onMenuClickListener != null) {
            this.onMenuClickListener.onClick(this.flMenu);
        }
    }

    /**
     * 返回默认的行为
     */
    private void onArrowBackClick() {
        // Order: the custom listener first, then the bound activity's onBackPressed. With neither
        // set, a click throws RuntimeException, so init must run before the bar is tapped.
        if (this.onBackPressedListener != null) {
            this.onBackPressedListener.onClick(this.flNavigation);
        } else if (this.bindActivity != null) {
            this.bindActivity.onBackPressed();
        } else {
            throw new RuntimeException("you need init TopLayout");
        }
    }
}
