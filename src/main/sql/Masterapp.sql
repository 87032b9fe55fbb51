-- Schema of assets/Masterapp.sqlite, the database that DatabaseHelper copies on the first start.
-- The build turns this file into target/assets/Masterapp.sqlite (sqlite3).
CREATE TABLE android_metadata (locale TEXT DEFAULT 'de_DE');
INSERT INTO android_metadata VALUES ('de_DE');

-- Stammdaten des Haendlers (net.UpdateTask, Aktion "start")
CREATE TABLE tbl_kunde (db_firmenname TEXT, db_startseite TEXT, db_slider_titel TEXT, db_slider_links TEXT, db_24h_servicerufnummer TEXT, db_letztes_update TEXT, db_updatemodus TEXT, db_diagnose_package TEXT, db_mobile_standort_id TEXT);
CREATE TABLE tbl_zaehler (db_news_zaehler TEXT, db_events_zaehler TEXT, db_serviceaktionen_zaehler TEXT, db_standorte_zaehler TEXT, db_premium_zaehler TEXT, db_asp_zaehler TEXT, db_video_zaehler TEXT, db_galerie_zaehler TEXT, db_slideshow_zaehler TEXT, db_stammdaten_zaehler TEXT, db_einstellungen_zaehler TEXT, db_navigation_zaehler TEXT, db_grafiken_zaehler TEXT);
CREATE TABLE tbl_module (db_modul_verkauf TEXT, db_modul_service TEXT, db_modul_kontakt TEXT, db_modul_aktuelles TEXT, db_modul_tools TEXT);
CREATE TABLE tbl_module_detail (db_m_verkauf_premium TEXT, db_m_verkauf_fahrzeuge TEXT, db_m_verkauf_parkplatz TEXT, db_m_verkauf_probefahrt TEXT, db_m_verkauf_inzahlungnahme TEXT, db_m_verkauf_suchanfragen TEXT, db_m_service_24h_servicetermin TEXT, db_m_service_servicetermin TEXT, db_m_service_reparatur_kostenanfrage TEXT, db_m_service_diagnose TEXT, db_m_service_gutscheine TEXT, db_m_kontakt_ansprechpartner TEXT, db_m_kontakt_ueber_uns TEXT, db_m_kontakt_standorte TEXT, db_m_kontakt_bewertung TEXT, db_m_kontakt_empfehlung TEXT, db_m_kontakt_impressum TEXT, db_m_aktuelles_event TEXT, db_m_aktuelles_news TEXT, db_m_aktuelles_serviceangebote TEXT, db_m_aktuelles_fotogalerie TEXT, db_m_aktuelles_videogalerie TEXT, db_m_aktuelles_rss_feed TEXT, db_m_tools_notruf TEXT, db_m_tools_parkplatzassistent TEXT, db_m_tools_parkuhr TEXT, db_m_tools_unfallhilfe TEXT, db_m_tools_bussgeldrechner TEXT, db_m_tools_schadenmeldung TEXT, db_m_tools_taschenlampe TEXT, db_m_tools_batteriemonitor TEXT, db_m_tools_wetter TEXT, db_m_tools_gwabc TEXT, db_m_tools_scanner TEXT, db_m_tools_places TEXT);
CREATE TABLE tbl_anbieterlogos (db_icons TEXT);
CREATE TABLE tbl_navigation (_id INTEGER PRIMARY KEY AUTOINCREMENT, db_quickstart_module TEXT, db_quickstart_icons TEXT, db_icon_farbe TEXT, db_schnellstarter_icon TEXT, db_schnellstarter_activity TEXT);
CREATE TABLE tbl_custom_navigation (db_anzahl_hauptpunkte TEXT, db_anzeigename TEXT, db_verlinkung_aktiv TEXT, db_verlinkung_modul TEXT, db_bild TEXT, db_navigation_standard_aktiv TEXT, db_navigation_standard_modul TEXT, db_navigation_eigene_aktiv TEXT, db_navigation_eigene_anzahl TEXT, db_navigation_eigene_anzeigename TEXT, db_navigation_eigene_modul TEXT, db_navigation_eigene_bild TEXT);
CREATE TABLE tbl_wetter (_id INTEGER PRIMARY KEY);

-- Inhalte (Aktuelles, Kontakt)
CREATE TABLE tbl_news (db_news_ueberschrift TEXT, db_news_anzahl TEXT, db_news_text TEXT, db_news_bildname TEXT, db_news_detail_text TEXT, db_news_datum TEXT);
CREATE TABLE tbl_events (db_event_ueberschrift TEXT, db_event_anzahl TEXT, db_event_text TEXT, db_event_bildname TEXT, db_event_detail_text TEXT, db_event_datum TEXT);
CREATE TABLE tbl_serviceaktionen (db_sa_ueberschrift TEXT, db_sa_anzahl TEXT, db_sa_text TEXT, db_sa_bildname TEXT, db_sa_datum TEXT, db_sa_link TEXT);
CREATE TABLE tbl_standorte (db_st_titel TEXT, db_st_anzahl TEXT, db_st_reihenfolge TEXT, db_st_strasse TEXT, db_st_hausnummer TEXT, db_st_plz TEXT, db_st_ort TEXT, db_st_tel TEXT, db_st_fax TEXT, db_st_email TEXT, db_st_bildname TEXT, db_index TEXT);
CREATE TABLE tbl_abteilungen (db_standort_id TEXT, db_abteilung TEXT);
CREATE TABLE tbl_oeffnungszeiten (db_standort_id TEXT, db_mo TEXT, db_di TEXT, db_mi TEXT, db_do TEXT, db_fr TEXT, db_sa TEXT, db_so TEXT, db_mo_txt TEXT, db_di_txt TEXT, db_mi_txt TEXT, db_do_txt TEXT, db_fr_txt TEXT, db_sa_txt TEXT, db_so_txt TEXT);
CREATE TABLE tbl_asp (db_bereich_id TEXT, db_betrieb_id TEXT, db_anzahl_filialen TEXT, db_anrede TEXT, db_vorname TEXT, db_nachname TEXT, db_telefon TEXT, db_fax TEXT, db_bild TEXT, db_email TEXT, db_position TEXT);
CREATE TABLE tbl_asp_bereich (db_bereich TEXT, db_index TEXT);
CREATE TABLE tbl_video (db_index TEXT, db_titel TEXT, db_beschreibung TEXT);
CREATE TABLE tbl_galerie (db_index TEXT, db_anz_bilder TEXT, db_titel TEXT, db_beschreibung TEXT);

-- Gesicherte Werte von datenbank.GlobaleDaten (je eine Zeile, DataRepository.sichern / restoreGlobaleDaten)
CREATE TABLE tbl_optionen (db_facebook TEXT, db_twitter TEXT, db_route TEXT, db_pdf TEXT, db_bluetooth TEXT, db_fzg_vergleich TEXT, db_google_analytics TEXT, db_schnellstart TEXT, db_googleplus TEXT, db_push_dienst TEXT, db_kalender TEXT, db_erweiterte_navigation TEXT, db_fzg_suche_erweitert TEXT, db_mb_kunde TEXT, db_ibeacon TEXT, db_favoriten TEXT, db_analytics TEXT, db_google_analytics_user TEXT, db_push TEXT, db_push_version TEXT, db_push_token TEXT, db_push_email TEXT, db_push_allgemein TEXT, db_push_persoenlich TEXT, db_push_vorschau TEXT, db_push_vibration TEXT, db_push_ton_an TEXT, db_push_ton TEXT, db_ibeacon_status TEXT, db_fzg_anzahl TEXT, db_fzg_sortierung TEXT, db_schnittstelle TEXT, db_schnittstelle_hash TEXT);
CREATE TABLE tbl_email (db_serviceanfrage TEXT, db_probefahrt TEXT, db_fahrzeuganfrage TEXT, db_inzahlungnahme TEXT, db_reparaturanfrage TEXT, db_bewertung TEXT, db_kunde TEXT);
CREATE TABLE tbl_pflichtfelder (db_allgemein TEXT, db_probefahrt TEXT, db_servicetermin TEXT);
CREATE TABLE tbl_content (db_nav_kopf TEXT, db_nav_ueberschrift TEXT, db_nav_text TEXT, db_hervorhebung TEXT, db_inhalt TEXT, db_iconset TEXT, db_nav_textgroesse TEXT, db_ueberschriftgroesse TEXT, db_nav_hintergrund TEXT, db_hintergrund TEXT, db_iconset_startseite TEXT, db_bilderpfad_allgemein TEXT, db_bilderpfad_fahrzeug TEXT, db_bilderpfad_ersatzbild TEXT, db_bilderpfad_asp TEXT, db_google_play TEXT, db_erster_start TEXT);

-- Daten des Nutzers
CREATE TABLE tbl_formularfelder (db_anrede TEXT, db_vorname TEXT, db_nachname TEXT, db_geburtstag TEXT, db_firma TEXT, db_strasse TEXT, db_hausnummer TEXT, db_plz TEXT, db_ort TEXT, db_adresstyp TEXT, db_email TEXT, db_telefon TEXT, db_mitteilung TEXT, db_kopie TEXT, db_kopie_email TEXT);
CREATE TABLE tbl_parkplatz (db_fzg TEXT, db_checkliste_sterne TEXT, db_checkliste_notiz TEXT, db_checkliste_1 TEXT, db_checkliste_2 TEXT, db_checkliste_3 TEXT, db_checkliste_4 TEXT, db_checkliste_5 TEXT, db_checkliste_6 TEXT, db_checkliste_7 TEXT, db_checkliste_8 TEXT, db_checkliste_9 TEXT, db_checkliste_10 TEXT, db_checkliste_11 TEXT, db_checkliste_12 TEXT, db_checkliste_13 TEXT, db_checkliste_14 TEXT, db_checkliste_15 TEXT, db_checkliste_16 TEXT, db_checkliste_17 TEXT, db_checkliste_18 TEXT, db_checkliste_19 TEXT, db_checkliste_20 TEXT, db_checkliste_21 TEXT, db_checkliste_22 TEXT, db_checkliste_23 TEXT, db_checkliste_24 TEXT);
CREATE TABLE tbl_gutscheine (db_kunde_id TEXT, db_mail TEXT, db_pw TEXT);
CREATE TABLE tbl_gutschein_daten (db_id TEXT, db_titel TEXT, db_aktion TEXT, db_datum_von TEXT, db_datum_bis TEXT, db_datum_verfuegbar TEXT, db_aktiv TEXT);
CREATE TABLE tbl_schadenmeldung_unfalldaten (db_index INTEGER PRIMARY KEY AUTOINCREMENT, db_name TEXT, db_name_ist_datum TEXT, db_unfallzeitpunkt TEXT, db_daten TEXT);

-- Zeilen, die die App fuer ihre UPDATE-Befehle erwartet ("0" = noch kein Update, nicht angemeldet)
INSERT INTO tbl_kunde (db_letztes_update, db_updatemodus) VALUES ('0', '0');
INSERT INTO tbl_gutscheine VALUES ('0', '0', '0');
