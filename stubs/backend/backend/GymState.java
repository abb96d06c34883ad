package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The backend's state (gym settings, members, batches, plans, check-ins, logs) and the work behind
 * each endpoint. Answers use the field names of the app's model classes. Dates in the data file
 * may be offsets from the day it is loaded: "-3d" (a date), "-3d 18:30" (a time), "-45m".
 */
class GymState {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd"), TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final Pattern DAYS = Pattern.compile("-(\\d+)d( \\d\\d:\\d\\d)?"), MINUTES = Pattern.compile("-(\\d+)m");

    /**
     * A refused request: its HTTP status and message.
     */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Settings {
        int capacity;
        JsonArray sponsoredFeed, liveSessions, trainers, dailyCheckList;
        JsonObject campaign, community;
        String showBtnTransformation, transformationsImage, activitiesImage;
        List<String> notifIndicators;
        List<Integer> hourlyTraffic;
    }

    static class Member {
        String userId, profileId, firstName, lastName, gender, profileImage, childFormFilled, trainerId;
        boolean goldMember;
        int campaignPoints;
        Integer serviceChoice;
        Map<String, String> profile = new LinkedHashMap<>();
        List<JsonObject> notifications = new ArrayList<>(), goals = new ArrayList<>(), freeTrials = new ArrayList<>();
        List<String> batchIds = new ArrayList<>();
        List<Map<String, String>> subscriptions = new ArrayList<>();
    }

    static class Batch { String batchId, batchName, batchTiming, genderType, trainerId = ""; int capacity; List<String> enrolled = new ArrayList<>(); }

    static class Plan { String planId, planTitle, price, duration, trainerId = "", categoryId = ""; }

    static class CheckIn { String id, userId, checkIn, checkOut; }

    static class WorkoutLog { String userId, date, bodyPartId, bodyPartName, exercise; boolean isBodyWeight; int sets, reps; float weight; }

    static class CardioLog { String userId, date, type; float time, calories, distance; }

    static class StepLog { String userId, date; int steps; }

    Settings gym;
    JsonArray liveTrainers;
    List<Member> members = new ArrayList<>();
    List<Batch> batches = new ArrayList<>();
    List<Plan> plans = new ArrayList<>();
    List<CheckIn> checkIns = new ArrayList<>();
    List<WorkoutLog> workoutLogs = new ArrayList<>();
    List<CardioLog> cardioLogs = new ArrayList<>();
    List<StepLog> stepLogs = new ArrayList<>();

    static GymState load(Path dataFile) throws IOException {
        return new Gson().fromJson(resolveDates(JsonParser.parseString(Files.readString(dataFile)), LocalDateTime.now().withNano(0)), GymState.class);
    }

    /**
     * Replaces every offset string in the tree by the date or time it stands for.
     */
    private static JsonElement resolveDates(JsonElement e, LocalDateTime now) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(entry -> entry.setValue(resolveDates(entry.getValue(), now)));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, resolveDates(e.getAsJsonArray().get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher days = DAYS.matcher(e.getAsString()), minutes = MINUTES.matcher(e.getAsString());
            if (days.matches()) {
                LocalDate day = now.toLocalDate().minusDays(Long.parseLong(days.group(1)));
                return new JsonPrimitive(days.group(2) == null ? day.format(DATE) : day.format(DATE) + days.group(2) + ":00");
            } else if (minutes.matches()) {
                return new JsonPrimitive(now.minusMinutes(Long.parseLong(minutes.group(1))).format(TIME));
            }
        }
        return e;
    }

    static Map<String, Object> status(String status, String message) {
        return map("status", status, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String num(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    Member member(String userId) {
        return members.stream().filter(m -> m.userId.equals(userId)).findFirst().orElseThrow(() -> new Refused(404, "Unknown member: " + userId));
    }

    private CheckIn openCheckIn(String userId) {
        return checkIns.stream().filter(c -> c.userId.equals(userId) && c.checkOut == null).findFirst().orElse(null);
    }

    private List<WorkoutLog> workoutLogs(String userId) {
        member(userId);
        return workoutLogs.stream().filter(l -> l.userId.equals(userId)).collect(Collectors.toList());
    }

    private static Map<String, Object> batch(Batch b, String booked) {
        return map("batchId", b.batchId, "batchName", b.batchName, "batchTiming", b.batchTiming, "genderType", b.genderType,
                "capacity", String.valueOf(b.capacity), "totalEnrolled", String.valueOf(b.enrolled.size()),
                "batchBooked", booked, "batchFull", b.enrolled.size() >= b.capacity ? "1" : "0");
    }

    private static Map<String, Object> client(Member m) {
        return map("clientUserId", m.userId, "clientName", m.firstName + " " + m.lastName, "clientProfilePic", m.profileImage);
    }

    Map<String, Object> home(String userId) {
        Member m = member(userId);
        Map<String, Object> h = map("customerProfileId", m.profileId, "isChildFormFilled", m.childFormFilled,
                "isOnlineSubscribed", m.subscriptions.isEmpty() ? "0" : "1", "showServiceAlert", m.serviceChoice == null ? "1" : "0",
                "unReadNotifications", String.valueOf(m.notifications.stream().filter(n -> !n.get("read").getAsBoolean()).count()),
                "notifications", m.notifications.stream().map(n -> {
                    JsonObject shown = n.deepCopy();
                    shown.remove("read");
                    return shown;
                }).collect(Collectors.toList()),
                "sponsoredFeed", gym.sponsoredFeed, "liveSessions", gym.liveSessions);

        List<String> missing = m.profile.entrySet().stream().filter(f -> f.getValue() == null || f.getValue().trim().isEmpty())
                .map(f -> f.getKey().replaceAll("([A-Z])", " $1").toLowerCase()).collect(Collectors.toList());
        h.put("profileMeterPercent", String.valueOf(m.profile.isEmpty() ? 100 : (m.profile.size() - missing.size()) * 100 / m.profile.size()));
        h.put("profileMeterMsg", missing.isEmpty() ? "Your profile is complete" : "Add your " + String.join(", ", missing) + " to complete your profile");
        if (gym.campaign != null) {
            JsonObject campaign = gym.campaign.deepCopy();
            campaign.addProperty("campaignPoint", String.valueOf(m.campaignPoints));
            campaign.addProperty("campaignRank", String.valueOf(1 + members.stream().filter(o -> o.campaignPoints > m.campaignPoints).count()));
            h.put("campaign", campaign);
        }

        CheckIn open = openCheckIn(userId);
        h.put("isCheckedIn", open == null ? "0" : "1");
        if (open != null) {
            h.put("checkInTime", open.checkIn + ".000");
            h.put("checkedInId", open.id);
            h.put("checkinTimeFormated", LocalDateTime.parse(open.checkIn, TIME).format(CLOCK));
        }

        List<WorkoutLog> logs = workoutLogs(userId);
        String lastDay = logs.stream().map(l -> l.date).max(String::compareTo).orElse(null);
        List<WorkoutLog> last = logs.stream().filter(l -> l.date.equals(lastDay)).collect(Collectors.toList());
        h.put("lastSessionDetailsObject", map("date", lastDay == null ? "" : LocalDate.parse(lastDay, DATE).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)),
                "bodypart", last.stream().map(l -> l.bodyPartName).distinct().collect(Collectors.joining(", ")),
                "session", last.stream().map(l -> l.exercise).distinct().collect(Collectors.joining(", "))));

        List<CheckIn> mine = checkIns.stream().filter(c -> c.userId.equals(userId)).collect(Collectors.toList());
        long minutes = mine.stream().filter(c -> c.checkOut != null)
                .mapToLong(c -> Duration.between(LocalDateTime.parse(c.checkIn, TIME), LocalDateTime.parse(c.checkOut, TIME)).toMinutes()).sum();
        h.put("totalWorkoutTime", num(Math.round(minutes / 6f) / 10f) + " hrs");
        h.put("totalCheckins", String.valueOf(mine.size()));
        List<String> week = new ArrayList<>();
        for (LocalDate day = LocalDate.now().with(DayOfWeek.MONDAY); week.size() < 7; day = day.plusDays(1)) {
            String d = day.format(DATE);
            week.add(mine.stream().anyMatch(c -> c.checkIn.startsWith(d)) || logs.stream().anyMatch(l -> l.date.equals(d)) ? "1" : "0");
        }
        h.put("userObj", map("thisWeekActivity", week));

        h.put("allTrainerDOS", gym.trainers);
        h.put("notifIndicators", gym.notifIndicators);
        h.put("memberList", members.stream().filter(o -> o.goldMember && o != m).map(GymState::client).collect(Collectors.toList()));
        h.put("dailyCheckList", gym.dailyCheckList);
        h.put("showBtnTransformation", gym.showBtnTransformation);
        h.put("transformationsImage", gym.transformationsImage);
        h.put("activitiesImage", gym.activitiesImage);
        h.put("canJoinBatch", batches.stream().anyMatch(b -> b.enrolled.size() < b.capacity && !b.enrolled.contains(userId)) ? "1" : "0");
        h.put("batchListInfo", batches.stream().filter(b -> m.batchIds.contains(b.batchId)).map(b -> batch(b, "1")).collect(Collectors.toList()));
        h.put("community", gym.community);
        return h;
    }

    JsonArray liveTrainers(String userId) {
        member(userId);
        return liveTrainers;
    }

    /**
     * Closes the open check-in; sessionRecorded "1" when a workout was logged since its day.
     */
    Map<String, Object> checkout(String userId, String checkInId) {
        CheckIn open = openCheckIn(member(userId).userId);
        if (open == null || !open.id.equals(checkInId)) {
            throw new Refused(409, "No open check-in " + checkInId);
        }
        open.checkOut = LocalDateTime.now().format(TIME);
        boolean recorded = workoutLogs(userId).stream().anyMatch(l -> l.date.compareTo(open.checkIn.substring(0, 10)) >= 0);
        return map("checkInId", open.id, "sessionRecorded", recorded ? "1" : "0");
    }

    /**
     * Stores the day's steps (logDate dd/MM/yyyy), replacing what was logged for that day.
     */
    Map<String, Object> logSteps(String userId, String logDate, int steps) {
        StepLog log = new StepLog();
        log.userId = member(userId).userId;
        log.date = LocalDate.parse(logDate, DMY).format(DATE);
        log.steps = steps;
        stepLogs.removeIf(s -> s.userId.equals(userId) && s.date.equals(log.date));
        stepLogs.add(log);
        return map("logDate", logDate, "steps", log.steps);
    }

    Map<String, Object> goals(String userId) {
        return map("customerGoalList", member(userId).goals);
    }

    Map<String, Object> serviceAlert(String userId, int choice) {
        member(userId).serviceChoice = choice;
        return status("1", "Thank you, your answer is saved");
    }

    Map<String, Object> traffic(String userId) {
        member(userId);
        List<Member> now = checkIns.stream().filter(c -> c.checkOut == null).map(c -> member(c.userId)).collect(Collectors.toList());
        return map("totalCheckins", String.valueOf(now.size()),
                "totalMaleCheckins", String.valueOf(now.stream().filter(m -> "male".equalsIgnoreCase(m.gender)).count()),
                "totalFemaleCheckins", String.valueOf(now.stream().filter(m -> "female".equalsIgnoreCase(m.gender)).count()),
                "timeNow", LocalDateTime.now().format(CLOCK), "gymMeterPercent", String.valueOf(now.size() * 100 / gym.capacity),
                "listGymMeter", gym.hourlyTraffic);
    }

    /**
     * The plans on offer, or with a member the plans they subscribed to; an empty filter matches any.
     */
    Map<String, Object> plans(Member member, String trainerId, String categoryId) {
        return map("membershipPlans", plans.stream()
                .filter(p -> member == null || member.subscriptions.stream().anyMatch(s -> s.get("planId").equals(p.planId)))
                .filter(p -> (trainerId.isEmpty() || trainerId.equals(p.trainerId)) && (categoryId.isEmpty() || categoryId.equals(p.categoryId)))
                .map(p -> map("planId", p.planId, "planTitle", p.planTitle, "price", p.price, "duration", p.duration))
                .collect(Collectors.toList()));
    }

    /**
     * Records the request once and marks the free-trial notifications of that link as read.
     */
    Map<String, Object> freeTrial(String userId, String linkId, String linkSubId) {
        Member m = member(userId);
        JsonObject request = new JsonObject();
        request.addProperty("linkId", linkId);
        request.addProperty("linkSubId", linkSubId);
        if (m.freeTrials.contains(request)) {
            return status("1", "Your free trial request is already in");
        }
        m.freeTrials.add(request);
        m.notifications.stream().filter(n -> "TRAINER_FREE_TRIAL".equals(n.get("link").getAsString()) && linkId.equals(n.get("linkId").getAsString()))
                .forEach(n -> n.addProperty("read", true));
        return status("1", "Free trial requested");
    }

    Map<String, Object> subscribe(String userId, String planId, String trainerId) {
        Member m = member(userId);
        if (plans.stream().noneMatch(p -> p.planId.equals(planId))) {
            throw new Refused(404, "Unknown plan: " + planId);
        }
        String id = "SUB-" + userId + "-" + (m.subscriptions.size() + 1);
        m.subscriptions.add(Map.of("subscriptionId", id, "planId", planId, "trainerId", trainerId, "date", LocalDate.now().format(DATE)));
        return map("subscriptionId", id);
    }

    Map<String, Object> batches(String trainerId) {
        return map("batchList", batches.stream().filter(b -> trainerId.isEmpty() || trainerId.equals(b.trainerId))
                .map(b -> batch(b, null)).collect(Collectors.toList()));
    }

    Map<String, Object> joinBatch(String userId, String batchId) {
        Member m = member(userId);
        Batch b = batches.stream().filter(o -> o.batchId.equals(batchId)).findFirst().orElseThrow(() -> new Refused(404, "Unknown batch: " + batchId));
        if (b.enrolled.contains(userId)) {
            throw new Refused(409, "You already joined " + b.batchName);
        } else if (b.enrolled.size() >= b.capacity) {
            throw new Refused(409, b.batchName + " is full");
        }
        b.enrolled.add(userId);
        m.batchIds.add(batchId);
        return status("1", "You joined " + b.batchName);
    }

    /**
     * Members whose name holds the query (any case), 10 a page from page 1; type "1": gold members only.
     */
    Map<String, Object> clients(String userId, int page, String query, String type) {
        member(userId);
        List<Member> found = members.stream().filter(m -> (!"1".equals(type) || m.goldMember)
                && (m.firstName + " " + m.lastName).toLowerCase().contains(query.trim().toLowerCase())).collect(Collectors.toList());
        return map("allClients", found.stream().skip((page - 1) * 10L).limit(10).map(GymState::client).collect(Collectors.toList()),
                "totalClients", String.valueOf(found.size()));
    }

    private static boolean within(String date, String start, String end) {
        return (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
    }

    /**
     * Per body part between the dates (inclusive, "" = open): sessions (distinct days), sets, reps
     * and volume (sets x reps x weight).
     */
    Map<String, Object> weightAnalysis(String userId, String start, String end) {
        Map<String, Totals> parts = new LinkedHashMap<>();
        workoutLogs(userId).stream().filter(l -> within(l.date, start, end)).forEach(l -> parts
                .computeIfAbsent(l.bodyPartId, id -> new Totals(id, l.bodyPartName)).add(l.date, l.sets, l.reps, l.sets * l.reps * l.weight));
        return map("bodyPartSession", parts.values().stream().map(Totals::toMap).collect(Collectors.toList()));
    }

    /**
     * Per cardio type: sessions, calories as sets, hours as reps and km as volume.
     */
    Map<String, Object> cardioAnalysis(String userId, String start, String end) {
        member(userId);
        Map<String, Totals> types = new LinkedHashMap<>();
        cardioLogs.stream().filter(l -> l.userId.equals(userId) && within(l.date, start, end)).forEach(l -> types
                .computeIfAbsent(l.type, id -> new Totals(id, id)).add(l.date, l.calories, l.time, l.distance));
        return map("bodyPartSession", types.values().stream().map(Totals::toMap).collect(Collectors.toList()));
    }

    private static class Totals {
        final String id, name;
        final TreeSet<String> days = new TreeSet<>();
        float sets, reps, volume;

        Totals(String id, String name) {
            this.id = id;
            this.name = name;
        }

        void add(String day, float sets, float reps, float volume) {
            days.add(day);
            this.sets += sets;
            this.reps += reps;
            this.volume += volume;
        }

        Map<String, Object> toMap() {
            return map("bodyPartId", id, "bodyPartName", name, "customerSessions", days.size(), "totalSets", sets, "totalReps", reps, "totalVolume", volume);
        }
    }

    /**
     * The body part's exercises by name, 5 a page from page 1, each with its best set (by weight)
     * per day and its best weight ever as pr.
     */
    Map<String, Object> volumeGraphs(String userId, String bodyPartId, int page) {
        Map<String, List<WorkoutLog>> exercises = new TreeMap<>();
        workoutLogs(userId).stream().filter(l -> l.bodyPartId.equals(bodyPartId)).forEach(l -> exercises.computeIfAbsent(l.exercise, x -> new ArrayList<>()).add(l));
        return map("volumeGraphs", exercises.entrySet().stream().skip((page - 1) * 5L).limit(5).map(e -> {
            Map<String, WorkoutLog> best = new TreeMap<>();
            e.getValue().forEach(l -> best.merge(l.date, l, (a, b) -> b.weight > a.weight || (b.weight == a.weight && b.reps > a.reps) ? b : a));
            float pr = (float) e.getValue().stream().mapToDouble(l -> l.weight).max().orElse(0);
            return map("name", e.getKey(), "pr", num(pr), "isBodyWeight", e.getValue().get(0).isBodyWeight ? "1" : "0",
                    "volumeGraphValues", best.values().stream().map(l -> map("reps", l.reps, "value", l.weight,
                            "recordDate", LocalDate.parse(l.date, DATE).format(DMY))).collect(Collectors.toList()));
        }).collect(Collectors.toList()), "totalCount", String.valueOf(exercises.size()));
    }
}
