/*
 * Keeps map data shared across the app in one eagerly built instance: the loaded point list, a
 * flag that loading has finished, and which kind of points request went out last.
 * Order.setPointsFullDataById reads the point list from here, so point ids resolve only once a
 * list has been set.
 */
package ru.evdenia.mobileapp.driver.main.map;

import java.util.List;

import ru.evdenia.mobileapp.driver.data.entity.Point;

public final class MapInstance {

    public static final MapInstance ourInstance = new MapInstance();

    private boolean loadPointsCompleted;
    private List<Point> allPointsPP;
    //Флаг указывающий на то, какой последний запрос был отправлен в сервис точек(всё или точечно)
    private boolean lastRequestIsAllPoints = false;

    public static MapInstance get(){
        return ourInstance;
    }

    public boolean getLoadPointsCompleted() {
        return loadPointsCompleted;
    }

    public void setLoadPointsCompleted(boolean loadPointsCompleted) {
        this.loadPointsCompleted = loadPointsCompleted;
    }

    public List<Point> getAllPointsPP() {
        return allPointsPP;
    }

    public void setAllPointsPP(List<Point> allPointsPP) {
        this.allPointsPP = allPointsPP;
    }

    public Boolean getLastRequestIsAllPoints() {
        return lastRequestIsAllPoints;
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the primitive field.
     */
    public void setLastRequestIsAllPoints(Boolean lastRequestIsAllPoints) {
        this.lastRequestIsAllPoints = lastRequestIsAllPoints;
    }
}
