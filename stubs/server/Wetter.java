package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Karten.zahl;
import static server.Schnittstelle.objekt;
import static server.Schnittstelle.text;

/**
 * Stand-in for a weather service, in the form of OpenWeatherMap's current weather
 * (GET http://api.openweathermap.org/data/2.5/weather?q=&lt;place or postcode&gt;&amp;units=metric&amp;lang=de, or
 * lat=&amp;lon= instead of q). It knows the places of its table (orte.json) and works the weather out from the
 * place, the season and the hour: temperature from the day of the year, the latitude and the time of day;
 * clouds, rain, wind and humidity from the place and the date. An unknown place gets status 404,
 * {"cod":"404","message":"city not found"}. Answer: name, coord{lat,lon},
 * weather[{id,main,description,icon}], main{temp,feels_like,temp_min,temp_max,pressure,humidity},
 * wind{speed,deg}, clouds{all}, dt, cod 200.
 */
final class Wetter {

    private static final String[][] LAGEN = {
            {"800", "Clear", "klarer Himmel", "01d"}, {"801", "Clouds", "ein paar Wolken", "02d"},
            {"803", "Clouds", "überwiegend bewölkt", "04d"}, {"500", "Rain", "leichter Regen", "10d"},
            {"501", "Rain", "mäßiger Regen", "10d"}, {"600", "Snow", "leichter Schneefall", "13d"}};

    private final Karten karten;

    Wetter(Karten karten) {
        this.karten = karten;
    }

    Object antwort(Map<String, String> f) {
        Map<String, Object> ort = f.containsKey("lat")
                ? karten.naechster(Karten.punkt(f.get("lat") + "," + f.getOrDefault("lon", "")), 50)
                : karten.suchen(f.getOrDefault("q", "").split(",")[0]);
        if (ort == null) return objekt("cod", "404", "message", "city not found");
        LocalDateTime jetzt = LocalDateTime.now(ZoneId.of("Europe/Berlin"));
        double lat = zahl(ort, "lat"), lng = zahl(ort, "lng");
        // one value per place and day for what the season alone does not give
        int zufall = Math.abs((text(ort, "ort") + LocalDate.now()).hashCode());
        double jahreszeit = 9 + 9 * Math.sin(2 * Math.PI * (jetzt.getDayOfYear() - 110) / 365.0);
        double tageszeit = 4 * Math.sin(2 * Math.PI * (jetzt.getHour() - 9) / 24.0);
        double temp = runden(jahreszeit + tageszeit - (lat - 48.7) * 0.7 + (zufall % 7) - 3);
        int wolken = zufall % 100;
        String[] lage = LAGEN[temp < 1 && wolken >= 70 ? 5 : wolken < 25 ? 0 : wolken < 50 ? 1 : wolken < 70 ? 2 : wolken < 88 ? 3 : 4];
        int feuchte = 45 + wolken / 2;
        double wind = runden(1 + (zufall / 100 % 70) / 10.0);
        return objekt("coord", objekt("lon", lng, "lat", lat),
                "weather", List.of(objekt("id", Integer.parseInt(lage[0]), "main", lage[1], "description", lage[2], "icon", lage[3])),
                "base", "stations",
                "main", objekt("temp", temp, "feels_like", runden(temp - wind / 3), "temp_min", runden(temp - 2), "temp_max", runden(temp + 2),
                        "pressure", 1000 + zufall % 30, "humidity", feuchte),
                "wind", objekt("speed", wind, "deg", zufall % 360),
                "clouds", objekt("all", wolken),
                "dt", System.currentTimeMillis() / 1000,
                "name", text(ort, "ort"),
                "cod", 200);
    }

    private static double runden(double wert) {
        return Double.parseDouble(String.format(Locale.ROOT, "%.1f", wert));
    }
}
