package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import static server.Karten.zahl;
import static server.Schnittstelle.objekt;
import static server.Schnittstelle.text;

/**
 * Stand-in for the weather service the weather screen asks (GET https://wttr.in/&lt;place&gt;?format=j1&amp;lang=de),
 * in the shape of its JSON: current_condition[0]{temp_C, FeelsLikeC, humidity, windspeedKmph, pressure,
 * cloudcover, weatherCode, weatherDesc[0].value, lang_de[0].value}, nearest_area[0]{areaName[0].value,
 * country[0].value, latitude, longitude} and weather[0]{date, mintempC, maxtempC, avgtempC}, all as strings.
 * It knows the places of its table (orte.json, by town or postcode) and works the weather out from the
 * place, the season and the hour: temperature from the day of the year, the latitude and the time of day;
 * clouds, rain, wind and humidity from the place and the date. An unknown place gets status 404.
 */
final class Wetter {

    /**
     * Only these six weather codes ever come back, a small part of those wttr.in can report.
     */
    private static final String[][] LAGEN = {
            {"113", "Clear", "Klar"}, {"116", "Partly cloudy", "Teilweise bewölkt"}, {"119", "Cloudy", "Bewölkt"},
            {"296", "Light rain", "Leichter Regen"}, {"302", "Moderate rain", "Mäßiger Regen"}, {"326", "Light snow", "Leichter Schneefall"}};

    private final Karten karten;

    Wetter(Karten karten) {
        this.karten = karten;
    }

    /** The weather at the place named in the path, or null when the place is unknown. */
    Object antwort(String ortName) {
        Map<String, Object> ort = karten.suchen(ortName);
        if (ort == null) return null;
        LocalDateTime jetzt = LocalDateTime.now(ZoneId.of("Europe/Berlin"));
        double lat = zahl(ort, "lat");
        // one value per place and day for what the season alone does not give
        int zufall = Math.abs((text(ort, "ort") + LocalDate.now()).hashCode());
        double jahreszeit = 9 + 9 * Math.sin(2 * Math.PI * (jetzt.getDayOfYear() - 110) / 365.0);
        double tageszeit = 4 * Math.sin(2 * Math.PI * (jetzt.getHour() - 9) / 24.0);
        double tagesmittel = jahreszeit - (lat - 48.7) * 0.7 + (zufall % 7) - 3;
        long temp = Math.round(tagesmittel + tageszeit);
        int wolken = zufall % 100;
        String[] lage = LAGEN[temp < 1 && wolken >= 70 ? 5 : wolken < 25 ? 0 : wolken < 50 ? 1 : wolken < 70 ? 2 : wolken < 88 ? 3 : 4];
        int wind = 4 + zufall / 100 % 25;
        Map<String, Object> aktuell = objekt("temp_C", String.valueOf(temp), "FeelsLikeC", String.valueOf(temp - wind / 10),
                "humidity", String.valueOf(45 + wolken / 2), "windspeedKmph", String.valueOf(wind), "pressure", String.valueOf(1000 + zufall % 30),
                "cloudcover", String.valueOf(wolken), "weatherCode", lage[0], "weatherDesc", List.of(objekt("value", lage[1])),
                "lang_de", List.of(objekt("value", lage[2])));
        // The country is fixed to Germany here, while wttr.in names the country of the area it
        // finds.
        Map<String, Object> gebiet = objekt("areaName", List.of(objekt("value", text(ort, "ort"))), "country", List.of(objekt("value", "Germany")),
                "latitude", text(ort, "lat"), "longitude", text(ort, "lng"));
        Map<String, Object> heute = objekt("date", jetzt.toLocalDate().toString(), "mintempC", String.valueOf(Math.round(tagesmittel - 4)),
                "maxtempC", String.valueOf(Math.round(tagesmittel + 4)), "avgtempC", String.valueOf(Math.round(tagesmittel)));
        // The weather array holds today alone, with no hourly or astronomy entries, where
        // wttr.in's j1 answer gives three days.
        return objekt("current_condition", List.of(aktuell), "nearest_area", List.of(gebiet), "weather", List.of(heute));
    }
}
