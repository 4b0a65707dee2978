/*
 * Binds one entry of the overall personal ranking list to a row, filling nickname, guild name,
 * level, cumulative contribution and avatar from a PersonalSimpleInfoBean. Unlike the activity
 * binder, the displayed rank is derived from the holder's adapter position rather than from a
 * field on the item. The rows therefore have to be in rank order, starting at the top rank, for
 * the medals and numbers to be correct.
 */
package com.allavex.guild.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.guild.R;
import com.allavex.guild.entity.PersonalSimpleInfoBean;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.util.imageloader.ImageLoaderUtils;

public class PersonalRankBinder extends LwItemBinder<PersonalSimpleInfoBean> {

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.guild_item_personal_rank, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull PersonalSimpleInfoBean item) {

        //昵称
        holder.setText(R.id.tv_personal_name, item.getNickname());
        //公会名称
        holder.setText(R.id.tv_guild_name, item.getUnionName());
        //等级
        holder.setText(R.id.tv_level, "Lv" + item.getGradeLevel());
        //累计贡献
        holder.setText(R.id.tv_contribution, String.valueOf(item.getConsumeSum()));
        //头像
        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),
                (ImageView) holder.getView(R.id.iv_personal_avatar), item.getHeadAddress());

        // Adapter position is zero-based, so position 0 gives rank 1 and position 4 gives rank 5.
        // A holder without a position (-1) gives rank 0, which falls into the plain-number branch.
        int rank = holder.getAdapterPosition() + 1;
        holder.setText(R.id.tv_rank, String.valueOf(rank));

        // The top three positions show medal images with the number hidden. Any other rank clears
        // a medal that a recycled row may still hold and makes the number visible again.
        if (rank == 1 || rank == 2 || rank == 3) {
            int imgResId = 0;
            switch (rank) {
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
            holder.getView(R.id.tv_rank).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.iv_rank)).setImageDrawable(null);
            holder.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
        }
    }
}
