// Backend stand-in (stubs/server): what the two tabs ask for when they open.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("misc/remainingDays", r -> {
            JsonObject data = b.data("data").getAsJsonObject();
            return Json.obj("day", String.valueOf(daysUntil(LocalDate.now(), Json.s(data, "exam_date"))));
        });
        b.route("misc/getBannerList", r -> {
            String type = r.str("type");
            return Json.obj("list", Json.array(Json.filter(Json.list(b.data("data").getAsJsonObject().get("banners")),
                    banner -> type.isEmpty() || type.equals(Json.s(banner, "type")))));
        });
    }

    /** Days from today to the next exam on the data's month and day (0 on the day itself). */
    static long daysUntil(LocalDate today, String examDate) {
        LocalDate exam = LocalDate.parse(examDate).withYear(today.getYear());
        if (exam.isBefore(today)) {
            exam = exam.plusYears(1);
        }
        return ChronoUnit.DAYS.between(today, exam);
    }
}
