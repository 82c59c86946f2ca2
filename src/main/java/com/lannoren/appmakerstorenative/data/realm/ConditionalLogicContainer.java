/*
 * Realm wrapper that stores a list of conditional logic entries as one object, so the list can be
 * linked or queried as a unit. The list is only read or replaced whole.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ConditionalLogicContainer extends RealmObject {
  private RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList;

  public ConditionalLogicContainer() {
  }

  public RealmList<ConditionalLogicFormEditor> getConditionalLogicFormEditorArrayList() {
    return conditionalLogicFormEditorArrayList;
  }

  public void setConditionalLogicFormEditorArrayList(RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList) {
    this.conditionalLogicFormEditorArrayList = conditionalLogicFormEditorArrayList;
  }
}
