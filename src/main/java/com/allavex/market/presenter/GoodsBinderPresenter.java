/*
 * Toggles whether a goods item is agented, from a list row. It sends the flipped agent state for
 * the goods' spu and, on reply, updates the bean and the row's text and icon. The row view is
 * tagged with the goods bean before the request. The reply changes anything only if the tag is
 * still that bean.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.market.R;
import com.allavex.market.adapter.GoodsBinderFill;
import com.allavex.market.api.GoodsApi;
import com.allavex.market.entity.AgentReqBean;
import com.allavex.market.entity.GoodsBean;
import com.allavex.market.util.Utils;
import com.allavex.market.widget.view.ImgTextView;

public class GoodsBinderPresenter extends BasePresenter<GoodsBinderFill> {
    GoodsApi mApi = NetWorkBase.getService(GoodsApi.class);

    public void agentOrNot(ImgTextView agentView, GoodsBean goodsBean) {
        AgentReqBean reqBean = new AgentReqBean();
        reqBean.setSpuId(goodsBean.getSpuId());
        // Requests the opposite of the current state. The bean is changed only when the server
        // replies.
        reqBean.setAgentState(!goodsBean.isAgentRelStatus());

        // 标记当前请求对应的商品，防止视图复用后更新错位
        agentView.setTag(R.id.market_agent_view_req, goodsBean);
        put(mApi.agentOrNot(reqBean).compose(threadTransformer())
                .subscribe(bean -> {
                    // This is an identity comparison. If the view was rebound to another bean, the
                    // reply is dropped, including the bean update.
                    if (agentView.getTag(R.id.market_agent_view_req) == goodsBean) {
                        goodsBean.setAgentRelStatus(bean.isAgentState());
                        goodsBean.setAgentPop(bean.getAgentPop());
                        // The text shows the returned agentPop formatted by Utils.formatNum
                        // followed by "%代理", and the icon follows the returned state.
                        agentView.getText().setText(Utils.formatNum(goodsBean.getAgentPop(), 1) + "%代理");
                        agentView.getImg().setImageResource(bean.isAgentState() ? R.mipmap.agenting : R.mipmap.agent);
                    }
                },
                        e -> ToastUtils.showShort(e.getMessage())));
    }
}
