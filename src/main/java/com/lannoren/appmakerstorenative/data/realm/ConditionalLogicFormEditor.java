/*
 * Realm record for one conditional logic entry: an id, an action type and a logic type mapped from
 * action_type and logic_type, and a list of Rules.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

@SuppressWarnings("unused")
public class ConditionalLogicFormEditor extends RealmObject {
  private long id;

  @SerializedName("action_type")
  private String actionType;
  @SerializedName("logic_type")
  private String logicType;

  @SerializedName("rules")
  private RealmList<Rules> rules;

  public ConditionalLogicFormEditor() {
  }

  public long getId() {
    return id;
  }

  /**
   * Removes the linked Rules objects from Realm but leaves this entry in place. The list must be
   * non-null and managed: a null list throws a NullPointerException, and Realm rejects
   * deleteAllFromRealm on an unmanaged list.
   */
  public void deleteCascade() {
    rules.deleteAllFromRealm();
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setActionType(String actionType) {
    this.actionType = actionType;
  }

  public void setLogicType(String logicType) {
    this.logicType = logicType;
  }

  public String getActionType() {
    return actionType;
  }

  public String getLogicType() {
    return logicType;
  }

  public RealmList<Rules> getRules() {
    return rules;
  }

  public void setRules(RealmList<Rules> rules) {
    this.rules = rules;
  }
}
