/*
 * Connects GuildHomePageActivity to its layout. The constructor looks up each required view in the
 * source view, assigns the activity's fields, and attaches debouncing click listeners that forward
 * to onViewClicked for the level text, the more text, the join button and the reward help icon.
 * The one-argument form uses the window's decor view as the source. unbind nulls the fields,
 * detaches the four listeners and can run only once, since a later call throws
 * IllegalStateException.
 */
package com.allavex.guild.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.guild.R;
import com.allavex.guild.widget.PieView;

public class GuildHomePageActivity_ViewBinding implements Unbinder {
    private GuildHomePageActivity target;

    /**
     * References to the four clickable views, kept only so unbind can detach their listeners.
     */
    private View tvGuildLevelView;
    private View tvMoreView;
    private View btnJoinView;
    private View ivAdditionProblemView;

    @UiThread
    public GuildHomePageActivity_ViewBinding(GuildHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuildHomePageActivity_ViewBinding(final GuildHomePageActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: an id missing from the layout stops binding with an error that
        // names the field.
        target.mIvGuildAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guild_avatar, "field 'mIvGuildAvatar'", ImageView.class);
        target.mTvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guild_name, "field 'mTvGuildName'", TextView.class);
        target.mTvGuildOfficial = Utils.findRequiredViewAsType(source, R.id.tv_guild_official, "field 'mTvGuildOfficial'", TextView.class);
        // A view that is both a field and a click target is found once, cast to its type, stored,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_guild_level, "field 'mTvGuildLevel' and method 'onViewClicked'");
        target.mTvGuildLevel = Utils.castView(view, R.id.tv_guild_level, "field 'mTvGuildLevel'", TextView.class);
        tvGuildLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
        target.mPbExperience = Utils.findRequiredViewAsType(source, R.id.pb_experience, "field 'mPbExperience'", ProgressBar.class);
        target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'mTvLeaderName'", TextView.class);
        target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
        target.mTvGuildNumber = Utils.findRequiredViewAsType(source, R.id.tv_guild_number, "field 'mTvGuildNumber'", TextView.class);
        target.mTvAddition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'mTvAddition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
        target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'mPieView'", PieView.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
        target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
        btnJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_addition_problem has no matching field in the activity, so it is found and kept here
        // only for its click listener.
        view = Utils.findRequiredView(source, R.id.iv_addition_problem, "method 'onViewClicked'");
        ivAdditionProblemView = view;
        // All four listeners call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuildHomePageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target here makes the null check above reject any second unbind.
        this.target = null;

        target.mIvGuildAvatar = null;
        target.mTvGuildName = null;
        target.mTvGuildOfficial = null;
        target.mTvGuildLevel = null;
        target.mTvExperience = null;
        target.mPbExperience = null;
        target.mTvLeaderName = null;
        target.mTvRanking = null;
        target.mTvGuildNumber = null;
        target.mTvAddition = null;
        target.mTvMore = null;
        target.mPieView = null;
        // mBtnJoin is nulled like the other fields even when initView hid it, because hiding only
        // changes its visibility.
        target.mBtnJoin = null;

        tvGuildLevelView.setOnClickListener(null);
        tvGuildLevelView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
        // The reward help icon's listener is removed too, even though the activity holds no field
        // for that view.
        ivAdditionProblemView.setOnClickListener(null);
        ivAdditionProblemView = null;
    }
}
