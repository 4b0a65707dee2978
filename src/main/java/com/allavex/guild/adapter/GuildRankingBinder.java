/*
 * Binds a GuildMemberInfoBean row in a guild member list: name, level, contribution, avatar, a
 * chairman or member tag, a join date or a contribution label, and a rank number with medals for
 * the top three. When it is built with two MultiCheckHelpers, each bind hands the row to both of
 * them. The status helper decides whether the select mark is visible, and the select helper
 * decides whether it is selected, through checkers registered in the constructor. The no-argument
 * constructor skips this and shows plain rows. Rank counts from the first row after the adapter's
 * headers.
 */
package com.allavex.guild.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.allavex.guild.R;
import com.allavex.guild.entity.GuildMemberInfoBean;
import com.allavex.guild.utils.checker.CheckHelper;
import com.allavex.guild.utils.checker.MultiCheckHelper;
import com.allavex.recyclerview.adapter.extension.LwItemBinder;
import com.allavex.recyclerview.adapter.extension.LwViewHolder;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;
import com.allavex.util.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 会员排行
 */
public class GuildRankingBinder extends LwItemBinder<GuildMemberInfoBean> {

    /**
     * Controls whether iv_select is visible for each member, through the checker registered below.
     */
    private MultiCheckHelper mStatusHelper;
    /**
     * Controls the selected state of iv_select, separately from its visibility.
     */
    private MultiCheckHelper mSelectHelper;

    public GuildRankingBinder() {

    }

    /**
     * Both helpers must be non-null here, since register is called on them directly.
     */
    public GuildRankingBinder(MultiCheckHelper statusHelper, MultiCheckHelper selectHelper) {
        mStatusHelper = statusHelper;
        mSelectHelper = selectHelper;

        mStatusHelper.register(GuildMemberInfoBean.class, new CheckHelper.Checker<GuildMemberInfoBean, LwViewHolder>() {
            @Override
            public void check(GuildMemberInfoBean module, LwViewHolder holder) {
                holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            }

            @Override
            public void unCheck(GuildMemberInfoBean module, LwViewHolder holder) {
                holder.getView(R.id.iv_select).setVisibility(View.GONE);
            }
        });

        mSelectHelper.register(GuildMemberInfoBean.class, new CheckHelper.Checker<GuildMemberInfoBean, LwViewHolder>() {
            @Override
            public void check(GuildMemberInfoBean module, LwViewHolder holder) {
                holder.getView(R.id.iv_select).setSelected(true);
            }

            @Override
            public void unCheck(GuildMemberInfoBean module, LwViewHolder holder) {
                holder.getView(R.id.iv_select).setSelected(false);

            }
        });
    }

    @Override
    protected View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.guild_item_member, parent, false);
    }

    @Override
    protected void onBind(@NonNull LwViewHolder holder, @NonNull GuildMemberInfoBean item) {
        // Selection is bound only when both helpers were given. The select helper also gets the
        // row view; the status helper does not.
        if (mStatusHelper != null && mSelectHelper != null) {
            mSelectHelper.bind(item, holder, holder.itemView);

            mStatusHelper.bind(item, holder);
        }

        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_level, "Lv" + item.getUserGradeLevel());

        DecimalFormat format = new DecimalFormat("##################0.###########");
        holder.setText(R.id.tv_contribution, format.format(item.getTotalContribution()));

        ImageLoaderUtils.getInstance().loadImage(holder.itemView.getContext(),
                (ImageView) holder.getView(R.id.iv_avatar), item.getHeadAddress());

        // The "CHAIRMAN" type is tagged 会长 and every other type 会员, so a recycled row does not
        // keep the chairman's tag. StringUtils.equals tolerates a null member type.
        if (StringUtils.equals(item.getMemberType(), "CHAIRMAN")) {
            holder.setText(R.id.tv_identity, "会长");
            holder.getView(R.id.tv_identity).setSelected(true);
        } else {
            holder.setText(R.id.tv_identity, "会员");
            holder.getView(R.id.tv_identity).setSelected(false);
        }

        // A positive create time shows the join date and hides the contribution label. Zero or a
        // negative value shows the label instead. Both branches set both views because holders are
        // reused.
        long time = item.getCreateTime();
        if (time > 0) {
            long timeStamp = time;
            // The Chinese prefix and the space are not pattern letters, so they print as literal
            // text before the year-month-day date.
            SimpleDateFormat sdf = new SimpleDateFormat("入会时间 yyyy-MM-dd");
            holder.setText(R.id.tv_time, TimeUtils.millis2String(timeStamp, sdf));

            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_contribution_text).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_contribution_text).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
        }

        // Header rows are subtracted: with one header, the member at adapter position 1 is rank 1.
        int rank = holder.getAdapterPosition() - ((LwAdapter) getAdapter()).getHeaderSize() + 1;
        holder.setText(R.id.tv_contribution_rank, String.valueOf(rank));

        // Ranks 1 to 3 swap the number for the gold, silver or copper icon. The switch is only
        // reached for those values.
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

            holder.setImageResource(R.id.iv_contribution_rank, res);
            holder.getView(R.id.tv_contribution_rank).setVisibility(View.INVISIBLE);
        } else {
            // Resource 0 clears any medal left from an earlier bind of this holder.
            holder.setImageResource(R.id.iv_contribution_rank, 0);
            holder.getView(R.id.tv_contribution_rank).setVisibility(View.VISIBLE);
        }
    }
}
