/*
 * Binds one entry of a personal activity ranking to a row view. getView inflates the row layout
 * without attaching it to the parent, since the list attaches rows itself. onBind fills nickname,
 * contribution, order count, level and avatar from an ActPersonalInfoBean, then shows either a
 * medal image or the numeric rank. The rank comes from the item's own ranking field, not from the
 * row's position in the list.
 */
package com.allavex.guild.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.guild.R;
import com.allavex.guild.entity.ActPersonalInfoBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

/**
 * 个人--活动排行榜列表
 *
 */

public class PersonalActRankBinder extends LwItemBinder<ActPersonalInfoBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.guild_item_personal_act_rank, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ActPersonalInfoBean item) {
        //昵称
        holder.setText(R.id.tv_name, item.getNickname());
        //总贡献
        holder.setText(R.id.tv_contribution,String.valueOf(item.getTotalContribution()));
        //订单量
        holder.setText(R.id.tv_order_sum, item.getOrderCount() + "单");
        //等级
        holder.setText(R.id.tv_level,"Lv" + item.getUserGradeLevel());
        //头像
        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),(ImageView) holder.getView(R.id.iv_guild_avatar),item.getHeadAddress());

        // Reading the rank from the item means the medal follows the server's ranking even if list
        // order differs; for example, ranking 7 shows the text "7" and clears the medal image.
        int ranking = item.getRanking();
        holder.setText(R.id.tv_rank,String.valueOf(ranking));
        // Ranks 1, 2 and 3 map to gold, silver and copper images with the number hidden. Every
        // other value, including 0 or a negative, takes the else branch, which clears the image
        // and shows the number again. That branch also resets a recycled row that earlier showed a
        // medal.
        if (ranking == 1 || ranking == 2 || ranking == 3) {
            int imgResId = 0;
            switch (ranking) {
                case 1:
                    imgResId = R.mipmap.icon_gold;
                    break;
                case 2:
                    imgResId = R.mipmap.icon_silver;
                    break;
                case 3:
                    imgResId = R.mipmap.icon_copper;
                    break;
                default:
                    break;
            }
            holder.setImageResource(R.id.iv_rank,imgResId);
            // INVISIBLE rather than GONE keeps the rank text's space in the layout, so the row's
            // other views do not shift when a medal is shown.
            holder.getView(R.id.tv_rank).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.iv_rank)).setImageDrawable(null);
            holder.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
        }

    }
}
