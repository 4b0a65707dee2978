/*
 * Binds one ActGuildInfoBean row of a guild activity ranking: name, contribution and order count
 * in the activity, avatar and official label. The rank comes from the row's adapter position, not
 * from the bean, so the rows must be in ranked order with no header in front of them. Tapping a
 * row opens that guild's home page by union id.
 */
package com.allavex.guild.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.guild.R;
import com.allavex.guild.activity.GuildHomePageActivity;
import com.allavex.guild.entity.ActGuildInfoBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

public class GuildActRankBinder extends LwItemBinder<ActGuildInfoBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.guild_item_guild_act_rank, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull ActGuildInfoBean item) {

        // The lambda captures this bind's item, so a reused holder opens the guild it is showing
        // now.
        holder.itemView.setOnClickListener(v -> GuildHomePageActivity
                .startGuildHomePageById(holder.itemView.getContext(), item.getUnionId()));

        holder.setText(R.id.tv_guild_name, item.getUnionName());
        holder.setText(R.id.tv_contribution, String.valueOf(item.getTotalContributionInAct()));
        holder.setText(R.id.tv_order_sum, item.getOrderCountInAct() + "单");

        // The official label is shown for official guilds and hidden for the others.
        if (!item.isOfficial()) {
            holder.getView(R.id.tv_guild_official).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_guild_official).setVisibility(View.VISIBLE);
        }

        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),
                (ImageView) holder.getView(R.id.iv_guild_avatar), item.getUnionHeadImgUrl());

        // Position 0 becomes rank 1; no header count is subtracted here.
        int rank = holder.getAdapterPosition() + 1;

        holder.setText(R.id.tv_rank, String.valueOf(rank));

        // Ranks 1 to 3 show the gold, silver or copper icon and hide the number. INVISIBLE keeps
        // the number's space in the layout. The switch is only reached for those three values.
        if (rank == 1 || rank == 2 || rank == 3) {
            int res = 0;
            switch (rank) {
                case 1:
                    res = R.mipmap.icon_gold;
                    break;
                case 2:
                    res = R.mipmap.icon_silver;
                    break;
                case 3:
                    res = R.mipmap.icon_copper;
                    break;
                default:
                    break;
            }

            holder.setImageResource(R.id.iv_rank, res);
            holder.getView(R.id.tv_rank).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.iv_rank)).setImageDrawable(null);
            holder.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
        }

    }
}
