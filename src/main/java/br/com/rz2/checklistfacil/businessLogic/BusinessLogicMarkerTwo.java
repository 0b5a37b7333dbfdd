/*
 * Declares an empty abstract class whose only member is a public no-argument constructor.
 */
package br.com.rz2.checklistfacil.businessLogic;

public abstract class BusinessLogicMarkerTwo {

    public BusinessLogicMarkerTwo() {
    }

}
