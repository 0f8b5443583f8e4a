/*
 * Fills the home screen's market area from three separate callbacks. onUpdateOneWeekList lays out
 * up to four featured images, onUpdateBanner loads the market banner, and onUpdateGoodsList feeds
 * a horizontal GoodsAdapter that reads mGoodsList. Each callback returns early when its view is
 * not bound yet, so data that arrives before onCreateView is dropped, not stored. Tapping the
 * banner or any goods row calls openMarket. Glide loads every image as a bitmap.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.ui.IRecommendMarketView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 臻选超市（已入住的用户）：一周精选的四张图片，超市横幅和推荐商品，
 * 点击横幅或商品进入超市。
 */
public class RecommendMarketFragment extends BaseFragment implements IRecommendMarketView {

    @BindView(R.id.text_title_fragment_recommend_market)
    TextView tvGreatestHitsTitle;
    @BindView(R.id.linear_greatest_hits_fragment_recommend_market)
    LinearLayout rlGreatestHits;
    @BindView(R.id.image_first_fragment_recommend_market)
    ImageView firstImage;
    @BindView(R.id.image_second_fragment_recommend_market)
    ImageView secondImage;
    @BindView(R.id.text_second_fragment_recommend_market)
    TextView secondText;
    @BindView(R.id.image_third_fragment_recommend_market)
    ImageView thirdImage;
    @BindView(R.id.text_third_fragment_recommend_market)
    TextView thirdText;
    @BindView(R.id.image_forth_fragment_recommend_market)
    ImageView forthImage;
    @BindView(R.id.text_forth_fragment_recommend_market)
    TextView forthText;
    @BindView(R.id.relative_market_fragment_recommend_market)
    RelativeLayout rlMarket;
    @BindView(R.id.image_market_title_fragment_recommend_market)
    ImageView ivMarketTitle;
    @BindView(R.id.recycler_market_container_fragment_recommend_market)
    RecyclerView rcMarketContainer;

    /**
     * GoodsAdapter reads this field directly, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MainPageGoodsBean> mGoodsList = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_market, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        rcMarketContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter has no list of its own; it reads the fragment's mGoodsList on every bind and
        // count.
        mGoodsAdapter = new GoodsAdapter();
        rcMarketContainer.setAdapter(mGoodsAdapter);
        ivMarketTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket();
            }
        });
    }

    /**
     * 进入超市
     */
    private void openMarket() {
        Intent intent = new Intent(getActivity(), FunctionMarketActivity.class);
        // Both ways in, the banner and the goods rows, pass "type" as "1".
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @Override
    public void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> goodsList) {
        // Before binding, the goods are not stored either, so a later call has to send them again.
        if (rcMarketContainer == null) {
            return;
        }
        mGoodsList.clear();
        // A null list clears the goods, the same as an empty one.
        if (goodsList != null) {
            mGoodsList.addAll(goodsList);
        }
        mGoodsAdapter.notifyDataSetChanged();
        // The market area, banner included, is hidden when there are no goods. With 0 goods it is
        // GONE; with 2 it is VISIBLE.
        rlMarket.setVisibility(mGoodsList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUpdateBanner(@NonNull String bannerUrl) {
        if (ivMarketTitle == null) {
            return;
        }
        // Glide.with(this) ties the load to the fragment's lifecycle.
        Glide.with(this).load(bannerUrl).asBitmap().into(ivMarketTitle);
    }

    /**
     * 一周精选：第一张只有图片，后三张带标题；不足四张时多余的位置不显示
     */
    @Override
    public void onUpdateOneWeekList(@Nullable List<SimpleImageBean> list) {
        if (rlGreatestHits == null) {
            return;
        }
        // A null list and an empty list both hide the whole featured area.
        if (list == null || list.size() <= 0) {
            rlGreatestHits.setVisibility(View.GONE);
            return;
        }
        rlGreatestHits.setVisibility(View.VISIBLE);
        ImageView[] images = {firstImage, secondImage, thirdImage, forthImage};
        // Slot 0 is null because the first image has no title, so the loop skips text for index 0.
        TextView[] texts = {null, secondText, thirdText, forthText};
        for (int i = 0; i < images.length; i++) {
            // Example with 2 beans: slots 0 and 1 show image and title, and slots 2 and 3 become
            // INVISIBLE. Beans past the fourth are ignored.
            if (i < list.size()) {
                SimpleImageBean bean = list.get(i);
                images[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.getImgurl()).asBitmap().into(images[i]);
                if (texts[i] != null) {
                    texts[i].setVisibility(View.VISIBLE);
                    texts[i].setText(bean.getTitle());
                }
            } else {
                // INVISIBLE, not GONE, so the empty slots keep their space and the other images do
                // not move.
                images[i].setVisibility(View.INVISIBLE);
                if (texts[i] != null) {
                    texts[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 推荐商品
     */
    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_market_goods, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MainPageGoodsBean bean = mGoodsList.get(position);
            // The image load is tied to the fragment's Context here, not to the fragment itself as
            // in the other loads.
            Glide.with(getContext()).load(bean.getImg_url()).asBitmap().into(holder.pictureImage);
            holder.nameText.setText(bean.getGood_name());
            // The raw price is formatted through the symbol_RMB_string resource.
            holder.priceText.setText(getString(R.string.symbol_RMB_string, bean.getGood_price()));
            // Every goods row opens the same market screen, whichever item was tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMarket();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mGoodsList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView pictureImage;
            TextView nameText;
            TextView priceText;

            ViewHolder(View itemView) {
                super(itemView);
                // The views are looked up once per holder, so onBindViewHolder does not search the
                // item's view tree.
                pictureImage = (ImageView) itemView.findViewById(R.id.image_picture_item_recommend_market_goods);
                nameText = (TextView) itemView.findViewById(R.id.text_name_item_recommend_market_goods);
                priceText = (TextView) itemView.findViewById(R.id.text_price_item_recommend_market_goods);
            }
        }
    }
}
