/*
 * Binds one GuildSimpleInfoBean row of the guild ranking: name, total contribution, reward bonus,
 * member count, avatar and official label. The rank number and medal come from the row's adapter
 * position, so the adapter must hold the guilds in ranked order with no header rows in front.
 * Tapping a row opens that guild's home page by union id.
 */
package com.allavex.guild.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.guild.R;
import com.allavex.guild.activity.GuildHomePageActivity;
import com.allavex.guild.entity.GuildSimpleInfoBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;

/**
 * 公会排名
 */
public class GuildRankBinder extends LwItemBinder<GuildSimpleInfoBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.guild_item_guild_rank, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GuildSimpleInfoBean item) {

        // Captures this bind's item, so a reused holder opens the guild it is showing now.
        holder.itemView.setOnClickListener(v -> GuildHomePageActivity
                .startGuildHomePageById(holder.itemView.getContext(), item.getUnionId()));

        holder.setText(R.id.tv_guild_name, item.getUnionName());
        holder.setText(R.id.tv_contribution, String.valueOf(item.getTotalContribution()));
        // The ratio is a fraction shown as a percent: 0.05 gives "+5%".
        holder.setText(R.id.tv_guild_addition, "+" + new DecimalFormat("0.##").format(item.getUnionRewardRatio() * 100) + "%");
        // Shows current members over the maximum, for example 12/50.
        holder.setText(R.id.tv_guild_number, item.getCurrentMemberNum() + "/" + item.getMaxMemberNum());

        // The official label is shown for official guilds and hidden for the rest.
        if (!item.isOfficial()) {
            holder.getView(R.id.tv_guild_official).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_guild_official).setVisibility(View.VISIBLE);
        }

        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),
                (ImageView) holder.getView(R.id.iv_guild_avatar), item.getUnionHeadImgUrl());

        // Rank is the position plus one, so the top row is rank 1.
        int rank = holder.getAdapterPosition() + 1;

        holder.setText(R.id.tv_rank, String.valueOf(rank));

        // Only ranks 1 to 3 reach the switch, so res is always one of the three medal icons. The
        // number is hidden with INVISIBLE so the layout keeps its width.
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
