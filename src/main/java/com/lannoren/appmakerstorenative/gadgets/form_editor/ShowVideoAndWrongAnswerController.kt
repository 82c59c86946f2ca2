package com.lannoren.appmakerstorenative.gadgets.form_editor

import com.lannoren.appmakerstorenative.gadgets.form_editor.generator.BaseForm

/**
 * Контролер видимости видео и картинок, и отображения красных углов, неправильности
 */
class ShowVideoAndWrongAnswerController(val forms: List<BaseForm>) {

    init {
        for (form in forms) {
            // Any answer rechecks with the answered form's index as the media cut-off.
            form.addAnswerListener { recheck(forms.indexOf(form)) }
        }
        recheck()
    }

    fun recheck(including: Int = 0) {
        recheckVideoForms(including)
        recheckCorrectAnswers(including)
    }

    /**
     * Отображение видео и картинок
     */
    fun recheckVideoForms(including: Int = 0) {
        var showVideo = true
        for (form in forms) {
            val position = forms.indexOf(form)
            if (showVideo) form.showVideoAndPics(true) else form.showVideoAndPics(false)
            // Media shows up to and including the first invalid form, and never past including +
            // 1. Example: including = 2 with all forms valid shows forms 0 to 3.
            if (position > including || !form.isValid()) showVideo = false
        }
    }

    /**
     * Проверяем принадлежит ли форма группе, а затем проверяем на правильность
     */
    fun recheckCorrectAnswers(including: Int = 0) {
        // Ignores including; every form is rechecked.
        for (form in forms) {
            val formItem = form.item

            var hasTrueAnswer = false

            //Если чекбокс содержит правильный ответ, то это группа форм
            formItem?.selectOptions?.forEach {
                if (it.isIs_correct) {
                    hasTrueAnswer = true
                }
            }

            if (hasTrueAnswer) {
                if(form.isCorrectAnswered()){
                    form.showWrong(false)
                }else{
                    form.showWrong(true)
                }
            }
            forms.indexOf(form)
        }
    }
}
