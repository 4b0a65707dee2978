/*
 * Adds nothing to BasePresenter, so PersonalActivitiesRankActivity gets only the inherited
 * behaviour.
 */
package com.allavex.guild.presenter;

import com.allavex.guild.activity.PersonalActivitiesRankActivity;
import com.allavex.main.base.BasePresenter;

public class PersonalActivitiesRankPresenter extends BasePresenter<PersonalActivitiesRankActivity>{

}
