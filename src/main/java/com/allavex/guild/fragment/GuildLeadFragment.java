/*
 * Guild entry screen that lets the user create a guild, open the guild ranking screen to find one
 * to join, or read informational popups. initView builds every popup once, and the single click
 * handler then shows the chosen popup centred on the root view. Both create and join send a
 * logged-out user to the login screen instead. The create popup hands a trimmed, non-empty name to
 * the presenter. onCreateGuildSuccess, on a true result, stores the membership flag and guild id
 * and then posts GuildRouter.GuildEvent(0) on the RxBus.
 */
package com.allavex.guild.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.guild.R;
import com.allavex.guild.R2;
import com.allavex.guild.activity.GuildRankActivity;
import com.allavex.guild.entity.GuildCreateRespBean;
import com.allavex.guild.presenter.GuildLeadPresenter;
import com.allavex.main.base.BaseFragment;
import com.allavex.main.manager.UserStatusManager;
import com.allavex.main.popup.TipPopup;
import com.allavex.router.GuildRouter;
import com.allavex.router.RouterServices;
import com.allavex.rxbus.RxBus;
import com.allavex.ui.popup.CustomPopup;

public class GuildLeadFragment extends BaseFragment<GuildLeadPresenter> {

    private TipPopup mCanNotCreateGuildPopup;
    private TipPopup mLeaderWelfarePopup;
    private TipPopup mMemberWelfarePopup;
    private CustomPopup mWhatIsGuildPopup;
    private CustomPopup mCreateGuildPopup;

    @Override
    public int getLayoutId() {
        return R.layout.guild_fragment_guild_lead;
    }

    @Override
    public GuildLeadPresenter newP() {
        return new GuildLeadPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initPopup();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * One handler serves all five views listed here and dispatches on the clicked view's id; a
     * listed id with no matching branch below would make its click do nothing.
     */
    @OnClick({R2.id.cv_create_guild, R2.id.cv_join_guild, R2.id.iv_leader_welfare,
            R2.id.iv_member_welfare, R2.id.tv_what_is_guild})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.cv_create_guild) {
            createGuild(view);
        } else if (i == R.id.cv_join_guild) {
            // Joining requires a login; a logged-out user goes to the login screen and the ranking
            // screen is not opened.
            if (!UserStatusManager.isLogin()) {
                RouterServices.sUserRouter.startLoginActivity(getContext());
                return;
            }
            GuildRankActivity.toActivityWithNoGuildInfo(hostActivity);
        } else if (i == R.id.iv_leader_welfare) {
            // Relies on initPopup having run from initView; before that these popup fields are
            // still null.
            mLeaderWelfarePopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (i == R.id.iv_member_welfare) {
            mMemberWelfarePopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        } else if (i == R.id.tv_what_is_guild) {
            mWhatIsGuildPopup.showAtLocation(view.getRootView(), Gravity.CENTER);
        }
    }

    /**
     * 创建公会
     */
    private void createGuild(View view) {
        // Same login guard as joining, so only a logged-in user ever sees the name input popup.
        if (!UserStatusManager.isLogin()) {
            RouterServices.sUserRouter.startLoginActivity(getContext());
            return;
        }
        mCreateGuildPopup.showAtLocation(view.getRootView(), Gravity.CENTER);
    }

    /**
     * Each CustomPopup wires its buttons inside setOnViewListener, whose callback receives the
     * inflated content view and the popup itself, so the listeners can dismiss their own popup.
     */
    private void initPopup() {
        Context context = getContext();
        mCanNotCreateGuildPopup = TipPopup.newInstance(context).setDescribeText("累计在平台消费满100000的\n用户才拥有创建公会的权限");
        mLeaderWelfarePopup = TipPopup.newInstance(context).setTitleText("会长福利").setDescribeText("会长福利");
        mMemberWelfarePopup = TipPopup.newInstance(context).setTitleText("会员福利").setDescribeText("会员福利");
        // Width is two thirds of the screen width; a 1080 px screen gives (int)(1080 * 0.667) =
        // 720 px.
        mCreateGuildPopup = CustomPopup.newInstance(context).setContentView(R.layout.guild_popup_create_guild)
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.667)).setBackgroundDimEnable(true).setFocusAndOutsideEnable(true).setOnViewListener((view, popup) -> {
                    EditText editText = view.findViewById(R.id.et_guild_name);
                    view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> popup.dismiss());
                    view.findViewById(R.id.tv_create).setOnClickListener(view1 -> {
                        // Trimming makes a name of only spaces count as empty, so it is rejected
                        // with a toast and the popup stays open.
                        String guildName = editText.getText().toString().trim();
                        if (StringUtils.isEmpty(guildName)) {
                            ToastUtils.showShort("请输入公会名");
                            return;
                        }
                        getP().createGuild(guildName);
                        // The popup closes as soon as the name is handed to the presenter, without
                        // waiting for the outcome.
                        popup.dismiss();
                    });
                });
        mWhatIsGuildPopup = CustomPopup.newInstance(context).setContentView(R.layout.guild_popup_what_is_guild)
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.667)).setBackgroundDimEnable(true).setFocusAndOutsideEnable(true).setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_popup_close).setOnClickListener(view12 -> popup.dismiss());
                    ((TextView) view.findViewById(R.id.tv_popup_content)).setText("在耶稣和保罗时代犹太人领导者的政务会（使徒行传22：30）。\n\n在基督时代，公会是犹太人领导层法利赛人和撒都该教派的主要委员会。它有七十一位成员，由当时选举出来的大祭司主持工作。在犹太人宗教律法问题上，罗马人承认公会的统治.");
                    ((TextView) view.findViewById(R.id.tv_popup_time)).setText("代理熊\n2019-01-02");
                });
    }

    /**
     * 创建公会成功
     */
    public void onCreateGuildSuccess(GuildCreateRespBean data) {
        // Only a true result updates stored state; otherwise the only effect is a failure toast.
        if (data.isResult()) {
            ToastUtils.showShort("创建公会成功");
            // Membership and the new guild id are saved before the event is posted, so listeners
            // that read UserStatusManager already see the new values.
            UserStatusManager.saveInGuild(true);
            UserStatusManager.saveGuildId(data.getUnionId());
            // Code 0 is posted after a successful create, while GuildMainFragment posts code 1
            // when the user is not, or is no longer, in a guild.
            RxBus.getInstance().post(new GuildRouter.GuildEvent(0));
        } else {
            ToastUtils.showShort("创建公会失败");
        }
    }
}
