/*
 * Decides whether each conditional form field is shown. For every field flagged conditional that
 * has an entry in conditionalLogicMap, it counts the entry's rules that the referenced fields
 * meet, acting as ConditionValidator, then sets isShow from the action and logic types.
 * conditionalLogicMap must be set before validateFormItems is called.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor

import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor
import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm

class ConditionalLogicManager {

    /**
     * Keyed by form item id; while null, validateFormItems changes no isShow.
     */
    var conditionalLogicMap: Map<Long, ConditionalLogicFormEditor>? = null


    /**
     * Показываем или скрываем поля формы в зависимости от правил отображения
     */
    fun validateFormItems(formItems: List<BaseForm>?) {
        if (formItems != null) {
            val conditionalForms = ArrayList<BaseForm>()

            //Получаем условные поля
            for (form in formItems) {
                if (form.item.isConditional) {
                    conditionalForms.add(form)
                }
            }

            //Обрабатываем каждое условное поле
            for (conditionalForm in conditionalForms) {
                // Conditional fields with no entry here keep their current isShow.
                val conditionalLogicFormEditor = conditionalLogicMap?.get(conditionalForm.item.id)
                if (conditionalLogicFormEditor != null) {
                    // Any actionType other than "show" means hide, and any logicType other than
                    // "any" means every rule must be met.
                    val actionShow = ("show" == conditionalLogicFormEditor.actionType)
                    val actionAny = ("any" == conditionalLogicFormEditor.logicType)


                    var countCompletedRules = 0
                    for (rule in conditionalLogicFormEditor.rules) {
                        // Only the exact operator "is" means equality; any other operator is
                        // checked as inequality. A rule counts once if any field with its fieldId
                        // implements ConditionValidator and meets it with rule.inputId.
                        val ruleEquality = "is" == rule.operator

                        //Поле, по которому идет проверка
                        val ruleForm = formItems
                                .filter { it.item.id == rule.fieldId }

                        //Проверка условия
                        val conditionValidator = ruleForm
                                .filter { it is ConditionValidator }
                                .map { it as ConditionValidator }
                                .find { it.meetCondition(rule.inputId, ruleEquality) }

                        if (conditionValidator != null) {
                            countCompletedRules++
                        }
                    }

                    //Установка отображения поля формы
                    if (actionAny && countCompletedRules > 0 || !actionAny && countCompletedRules == conditionalLogicFormEditor.rules.size) {
                        // Example: "any" logic, "show" action, three rules, one met gives shown;
                        // non-any logic with that count gives hidden. With zero rules, non-any
                        // logic matches (0 == 0) but "any" does not.
                        conditionalForm.isShow = actionShow
                    } else {
                        conditionalForm.isShow = !actionShow
                    }
                }
            }
        }
    }
}
