package com.renrotro.android.bicicleting.ui.presenters;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindAllStationsUseCase;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByStatusUseCase;

import java.util.List;

/**
 * Presenter used to get all Stations and filter Favorite ones
 */
public class SelectPresenter extends Presenter implements FindAllStationsUseCase.Callback,
        FindStationsByStatusUseCase.Callback {
    /**
     * Presenter for the station selection screen: one list of all stations and one of favourites,
     * each filled by its own use case.
     */
    private final FindAllStationsUseCase stationsUseCase;
    private final FindStationsByStatusUseCase favoritesUseCase;
    private SelectPresenter.View view;

    /**
     * Instantiates a new Select presenter.
     *
     * @param stationsUseCase  the stations use case
     * @param favoritesUseCase the favorites use case
     */
    public SelectPresenter(FindAllStationsUseCase stationsUseCase,
                           FindStationsByStatusUseCase favoritesUseCase) {
        this.stationsUseCase = stationsUseCase;
        this.favoritesUseCase = favoritesUseCase;
    }

    /**
     * Find stations.
     */
    public void findStations() {
        // Both use cases get this presenter as their callback and report through separate success
        // methods. renderAll and renderFavorites are therefore separate calls, made in whatever
        // order the callbacks arrive.
        stationsUseCase.execute(this);
        favoritesUseCase.execute(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public void onAllSuccess(List<Station> stations) {
        // setView must be called before findStations, or this throws NullPointerException.
        this.view.renderAll(stations);
    }

    @Override
    public void onByStatusSuccess(List<Station> stations) {
        this.view.renderFavorites(stations);
    }

    @Override
    public void onError(ErrorBundle error) {
        this.view.renderError();
    }

    /**
     * Set view for this presenter
     *
     * @param view the new view
     */
    public void setView(SelectPresenter.View view) {
        // Replaces any earlier view. Both render calls go to this view from then on.
        this.view = view;
    }

    /**
     * View for SelectActivity
     */
    public interface View {
        /**
         * Render all.
         *
         * @param all the all
         */
        void renderAll(List<Station> all);

        /**
         * Render favorites.
         *
         * @param favorites the favorites
         */
        void renderFavorites(List<Station> favorites);

        /**
         * Render error.
         */
        void renderError();

        /**
         * Render network error.
         */
        void renderNetworkError();
    }
}
