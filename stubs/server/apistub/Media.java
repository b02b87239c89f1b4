// Stand-in for the app's server (the real server cannot be had): videos, album photos, favourites and comments.
// A member's album is one thing that is viewed and commented on: getImage / pingluns take its owner's member id
// as photoId (the callers pass a member id: NeedXQActivity's memberId, the detail page's bridge photoId).
package apistub;

import java.util.List;
import java.util.Map;

public class Media extends Api {
    Media(Db db) {
        super(db);
    }

    Db.Video video(Req r) {
        Db.Video v = db.video(r.i("videoId"));
        check(v != null, "该视频已被删除");
        return v;
    }

    /** a VideoBean: the video and its uploader (no thumbnail is uploaded: video_img is empty) */
    Map<String, Object> videoBean(Db.Video v) {
        Db.User u = db.user(v.memberId);
        return m("userName", name(u), "age", nz(u.age), "duration", nz(v.duration), "video_title", nz(v.title),
                "area", area(u), "sex", u.sex, "image_head", nz(u.image_head), "video_img", "",
                "videoId", "" + v.id, "video_path", v.path);
    }

    public Object Videos(Req r) {
        Db.User u = user(r, "memberId");
        add(db.videos, new Db.Video(), "memberId", u.id, "path", save(r.file("video", "请选择视频！")),
                "title", r.s("title"), "duration", r.s("duration"));
        return none();
    }

    /** newest first, filtered by the uploader's area, age and sex, paged */
    public Object Video(Req r) {
        return arrayBean(newest(db.videos, v -> matches(r, db.user(v.memberId), null), this::videoBean), r.i("p"));
    }

    public Object MyVideo(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.videos, v -> v.memberId == me,
                v -> m("video_img", "", "videoId", "" + v.id, "video_path", v.path));
    }

    /** deletes the videos (csv ids) with their comments and favourites */
    public Object delvideo(Req r) {
        List<Integer> ids = ids(r.need("videoId", "请选择要删除的视频！"));
        db.videos.removeIf(v -> ids.contains(v.id));
        db.comments.removeIf(c -> ids.contains(c.videoId));
        db.collects.removeIf(c -> ids.contains(c.videoId));
        return none();
    }

    /** a CommentsBean; photoId is "" for a comment on a video, videoId "" for one on an album */
    Map<String, Object> comment(Db.Comment c) {
        Db.User u = db.user(c.memberId);
        return m("photoId", c.albumId == 0 ? "" : "" + c.albumId, "videoId", c.videoId == 0 ? "" : "" + c.videoId, "userName", name(u), "time_comment", time(c.time),
                "content", c.content, "image_head", nz(u.image_head), "memberId", u.id);
    }

    boolean collected(int memberId, int videoId) {
        return count(db.collects, c -> c.memberId == memberId && c.videoId == videoId) > 0;
    }

    /** the video, its uploader, its comments (oldest first) and whether memberId keeps it as a favourite */
    public Object videoxq(Req r) {
        Db.Video v = video(r);
        Db.User u = db.user(v.memberId);
        return m("video_comment", rows(db.comments, c -> c.videoId == v.id, this::comment),
                "userName", name(u), "age", nz(u.age), "area", area(u), "memberId", u.id,
                "collect", collected(r.i("memberId"), v.id) ? 1 : 0, "sex", u.sex, "image_head", nz(u.image_head),
                "video_path", v.path);
    }

    /** favourite / unfavourite */
    public Object collect(Req r) {
        Db.User u = user(r, "memberId");
        Db.Video v = video(r);
        if (!db.collects.removeIf(c -> c.memberId == u.id && c.videoId == v.id)) {
            add(db.collects, new Db.Collect(), "memberId", u.id, "videoId", v.id);
        }
        return none();
    }

    public Object collected(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.videos, v -> collected(me, v.id), this::videoBean);
    }

    /** a comment (type 1) or a reply to memberIds (type 2) on a video or on an album */
    Object comment(Req r, int videoId, int albumId) {
        int me = user(r, "memberId").id;
        add(db.comments, new Db.Comment(), "memberId", me, "content", r.need("content", "请输入评论内容！"),
                "memberIds", r.i("memberIds"), "type", r.i("type") == 2 ? 2 : 1, "videoId", videoId,
                "albumId", albumId);
        return none();
    }

    public Object pinglun(Req r) {
        return comment(r, video(r).id, 0);
    }

    public Object MyPhoto(Req r) {
        int id = user(r, "memberId").id;
        return newest(db.photos, p -> p.memberId == id, p -> m("imagepath", p.path, "imageId", "" + p.id));
    }

    public Object UpLoadPhoto3(Req r) {
        Db.User u = user(r, "memberId");
        add(db.photos, new Db.Photo(), "memberId", u.id, "path", save(r.file("image", "请选择图片！")));
        return none();
    }

    public Object delect(Req r) {
        List<Integer> ids = ids(r.need("imageId", "请选择要删除的照片！"));
        db.photos.removeIf(p -> ids.contains(p.id));
        return none();
    }

    Db.User album(Req r) {
        Db.User u = db.user(r.i("photoId"));
        check(u != null, "该用户相册中没有任何相片！");
        return u;
    }

    /** a PictureBean: the album of member photoId (counts a view), its newest photo and its comments, oldest first */
    public Object getImage(Req r) {
        Db.User u = album(r);
        u.views++;
        List<Object> paths = newest(db.photos, p -> p.memberId == u.id, p -> p.path);
        return m("photo_path", paths.isEmpty() ? "" : paths.get(0),
                "photo_comment", rows(db.comments, c -> c.albumId == u.id, this::comment));
    }

    public Object pingluns(Req r) {
        return comment(r, 0, album(r).id);
    }

    /** comments by others on my album and my videos, newest first */
    public Object Comments(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.comments, c -> c.memberId != me && (c.albumId == me
                || db.video(c.videoId) != null && db.video(c.videoId).memberId == me), this::comment);
    }
}
