/*
 * Parses ISO-8601 local date-time text, and text in any other form throws DateTimeParseException.
 */
package converter;

import java.time.LocalDateTime;

/**
 * Reads back the LocalDateTime text that FavoriteDaoImpl stores; null stays null.
 */
public class DateTimeConverter {

    public static LocalDateTime fromString(String value) {
        return value == null ? null : LocalDateTime.parse(value);
    }
}
