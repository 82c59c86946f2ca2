package com.lannoren.appmakerstorenative.gadgets.form_editor

/**
 * Implemented by form fields that can check one conditional-logic rule against their answer.
 */
interface ConditionValidator {
    /**
     * Проверка по правилу
     * @param fieldId - id поля к которому относится правило
     * @param equalityRule - правило Equality, если true - стоится равенство, false - неравенство (answer != field.value)
     */
    fun meetCondition(fieldId: Long, equalityRule: Boolean): Boolean
}
