package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * The values of a form editor "shift" field (times as HH:mm, the rest as typed); kept as its JSON.
 */
@SuppressWarnings("unused")
public class FormEditorShift extends RealmObject {
    private String timeStart;
    private String timeFinish;
    private String sumTimer;
    private String antallTimer;
    private String pause;
    private String etLaborLeader;
    private String etDriver;
    private String etMachine;
    private String etChauffeur;
    private String redRiver;
    private String car3;
    private String carAndTrailer;
    private String semi;
    private String maintance;
    private String aksling;
    private String others;
    private String factureBareTimer;

    public FormEditorShift() {
    }
}
