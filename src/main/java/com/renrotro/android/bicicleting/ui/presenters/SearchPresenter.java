package com.renrotro.android.bicicleting.ui.presenters;

import com.renrotro.android.bicicleting.domain.Station;
import com.renrotro.android.bicicleting.domain.exception.ErrorBundle;
import com.renrotro.android.bicicleting.domain.interactor.FindStationsByNameUseCase;

import java.util.List;

/**
 * Presenter for station search by name. It passes itself to the use case as the callback, so
 * results come back through onByNameSuccess or onError.
 */
public class SearchPresenter extends Presenter implements FindStationsByNameUseCase.Callback {

    private final FindStationsByNameUseCase findStationsUseCase;
    private SearchPresenter.View view;

    /**
     * Instantiates a new Search presenter.
     *
     * @param findStationsUseCase the find stations use case
     */
    public SearchPresenter(FindStationsByNameUseCase findStationsUseCase) {
        this.findStationsUseCase = findStationsUseCase;
    }

    /**
     * Query.
     *
     * @param name the name
     */
    public void query(String name) {
        this.findStationsUseCase.execute(name, this);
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
    public void onByNameSuccess(List<Station> stations) {
        // setView must be called before a query returns, or this line throws NullPointerException.
        view.renderStations(stations);
    }

    @Override
    public void onError(ErrorBundle error) {
        view.renderError();
    }

    /**
     * Sets the view.
     *
     * @param view the new view
     */
    public void setView(SearchPresenter.View view) {
        // Replaces any earlier view. Results that arrive later go to this view.
        this.view = view;
    }

    /**
     * Search Activity's view
     */
    public interface View {
        /**
         * Render stations.
         *
         * @param stations the stations
         */
        void renderStations(List<Station> stations);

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
