/*
 * Converts between ServeApp domain objects and the ServeAppRecord and ServeMenuRecord shapes of
 * the API, walking menu trees recursively in both directions. Domain-to-record conversion sorts
 * every menu level by the record's natural ordering and lower-cases the menu type name.
 * Record-to-domain conversion keeps the incoming order and passes the type through as given.
 */
package io.atwork.serveplatform.engine;

import com.google.common.collect.Ordering;

import io.atwork.serveplatform.api.ServeAppRecord;
import io.atwork.serveplatform.api.ServeMenuRecord;
import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeMenu;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

final class ServeAppServiceHelper {

    static ServeAppRecord asServeAppRecord(ServeApp app) {
        // Menus are converted first, so the record receives an already sorted tree; the mode enum
        // is stored by its name.
        List<ServeMenuRecord> menuRecords = asServeMenuRecords(app.menus());
        return ServeAppRecord.newBuilder()
                .id(app.id())
                .tenantId(app.tenantId())
                .sn(app.sn())
                .mode(app.mode().name())
                .menus(menuRecords)
                .build();
    }

    static List<ServeMenu> asServeMenus(List<ServeMenuRecord> records) {
        return records.stream().map(asServeMenu()).collect(Collectors.toList());
    }

    /**
     * Each node converts its children by calling asServeMenus again, so recursion stops at nodes
     * whose children list is empty.
     */
    private static Function<ServeMenuRecord, ServeMenu> asServeMenu() {
        return (ServeMenuRecord it) -> {
            List<ServeMenu> children = asServeMenus(it.children());
            return ServeMenu.newBuilder()
                    .name(it.name())
                    .type(it.type())
                    .value(it.value())
                    .sort(it.sort())
                    .children(children)
                    .build();
        };
    }

    static List<ServeMenuRecord> asServeMenuRecords(List<ServeMenu> menus) {
        // Sorting happens after mapping, on the records, using ServeMenuRecord's natural ordering,
        // and produces a new list.
        return Ordering.natural().sortedCopy(menus.stream().map(asServeMenuRecord()).collect(Collectors.toList()));
    }

    private static Function<ServeMenu, ServeMenuRecord> asServeMenuRecord() {
        return (ServeMenu it) -> {
            List<ServeMenuRecord> children = asServeMenuRecords(it.children());
            // The enum constant's name is lower-cased, so the record's type string carries no
            // upper-case letters.
            String type = StringUtils.lowerCase(it.type().name());
            return ServeMenuRecord.newBuilder()
                    .name(it.name())
                    .type(type)
                    .value(it.value())
                    .sort(it.sort())
                    .children(Ordering.natural().sortedCopy(children))
                    .build();
        };
    }

    /**
     * The class holds only static helpers, and the private constructor blocks instantiation.
     */
    private ServeAppServiceHelper() {

    }
}
