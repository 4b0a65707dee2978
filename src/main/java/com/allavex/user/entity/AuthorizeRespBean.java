/*
 * Models the reply to the WeChat authorize request on two levels. The outer bean keeps
 * LwBaseBean's fields plus one result object. The inner result holds the logged-in user, a jsonKey
 * string and a status flag.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;

/**
 * Response of PersonApi.authorizeWeChat. The nested ResultBean is not
 * com.allavex.main.entity.ResultBean.
 */
public class AuthorizeRespBean extends LwBaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private UserLoginRespBean user;
        private String jsonKey;
        /**
         * This is a primitive boolean, so it has no null state and reads false unless it is set.
         */
        private boolean status;

        public UserLoginRespBean getUser() {
            return user;
        }

        public void setUser(UserLoginRespBean user) {
            this.user = user;
        }

        public String getJsonKey() {
            return jsonKey;
        }

        public void setJsonKey(String jsonKey) {
            this.jsonKey = jsonKey;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
