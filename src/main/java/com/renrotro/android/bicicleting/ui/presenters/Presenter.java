package com.renrotro.android.bicicleting.ui.presenters;

/**
 * Interfaz abstracta para las funciones básicas que debe cumplir un Presenter
 */
public abstract class Presenter {

    public abstract void resume();

    public abstract void pause();

    public abstract  void destroy();
}
