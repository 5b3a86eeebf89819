/*
 * Holds one stored result as five strings (id, correct, wrong, accuracy and speed), with a getter
 * and setter for each; DatabaseHelper.listResults builds one per table row.
 */
package com.prinonia.typingspeedtest;

public class Datamodel {
    /**
     * id is the table's _id column read back as text.
     */
    String id;
    /**
     * Values keep their display form as stored, such as 75% for accuracy or 12CPS for speed.
     */
    String Correct, wrong, Accuray, Speed;

    public String getCorrect() {
        return Correct;
    }

    public void setCorrect(String correct) {
        Correct = correct;
    }

    public String getWrong() {
        return wrong;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

    public String getAccuray() {
        return Accuray;
    }

    public void setAccuray(String accuray) {
        Accuray = accuray;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Argument order matches DatabaseHelper.listResults: id, correct, wrong, accuracy, speed.
     */
    public Datamodel(String id, String correct, String wrong, String accuray, String speed) {
        this.id=id;
        Correct = correct;
        this.wrong = wrong;
        Accuray = accuray;
        Speed = speed;
    }




}
