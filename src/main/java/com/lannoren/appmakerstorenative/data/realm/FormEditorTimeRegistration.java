package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * The values of a form editor "timeregistration" field (times as HH:mm, the rest as typed); kept as its JSON.
 */
@SuppressWarnings("unused")
public class FormEditorTimeRegistration extends RealmObject {
    private String timeStart;
    private String timeFinish;
    private String sumTimer;
    private String timer;
    private String betalteTimer;
    private String pause;
    private String arbeistid;
    private String tilgi;
    private String administration;
    private String training;
    private String puncture;
    private String plowing;
    private String transportOf;
    private String transportTo;
    private String carwash;
    private String damageRepair;
    private String course;
    private String others;

    public FormEditorTimeRegistration() {
    }
}
