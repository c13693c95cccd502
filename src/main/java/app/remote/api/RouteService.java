package app.remote.api;

public interface RouteService {

}
