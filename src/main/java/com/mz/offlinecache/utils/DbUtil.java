/*
 * Wraps one shared database object opened at the path from OfflineCacheUtils. It offers generic
 * insert, update, delete and query calls, plus lookups and saves for User, Service and Attachment
 * records. saveUser and saveService look for an existing row, copy its id onto the given object
 * and update; otherwise they insert. Service queries and deleteService also load every Attachment
 * and pass them with the services to database.a. deleteService then removes each attachment's
 * local file through FileUtils2 before deleting the rows.
 */
package com.mz.offlinecache.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.litesuits.orm.db.assit.d_2;
import com.mz.offlinecache.db.model.Attachment;
import com.mz.offlinecache.db.model.Service;
import com.mz.offlinecache.db.model.User;

import java.util.List;

public class DbUtil {

    private static DbUtil instance;
    private static f.i.a.a database;

    private final d_2<Attachment> attachmentQuery;

    private DbUtil(Context context){
        OfflineCacheUtils.init(context);
        String dbPath = OfflineCacheUtils.getDbFilePath();
        Log.i("DBUtil","dbPath===>"+dbPath);
        f.i.a.b.b databaseConfiguration = new f.i.a.b.b(context,dbPath);
        databaseConfiguration.b = true;
        databaseConfiguration.d = 16;
        database = f.i.a.a.a(databaseConfiguration);
        attachmentQuery = new d_2<>(Attachment.class);
    }

    public static DbUtil getInstance(Context context){
        // Rebuilds when either static is null, for example after close() has cleared both. The
        // second check inside the lock stops two threads that both saw null from opening the
        // database twice.
        if(instance == null || database == null){
            synchronized (DbUtil.class){
                if(instance==null || database == null){
                    instance = new DbUtil(context);
                }
            }
        }
        return instance;
    }

    public <T> long insert(T entity){
        return database.b(entity);
    }

    public <T> int update(T entity){
        return database.a(entity);
    }

    public <T> void saveAll(List<T> entityList){
        database.a(entityList);
    }

    /**
     * Returns the first match, or null when the list is null or empty. The name and password
     * values go into one query, joined by a d() call, as every extra condition in this class is.
     */
    public User findUserByNamePassword(String username, String password){
        d_2<User> query = new d_2<>(User.class);
        query.a("name",username);
        query.d();
        query.a("password",password);
        List<User> users = database.a(query);
        if(users!= null && users.size()>0){
            return users.get(0);
        }
        return null;

    }

    public <T> T findById(long id, Class<T> clazz){
        return database.a(id,clazz);
    }

    public <T> List<T> query(d_2<T> query){
        return database.a(query);
    }

    public <T> void delete(T t){
        database.c(t);
    }

    public User findUserByUserId(String userId){
        d_2<User> query = new d_2<>(User.class);
        query.a("userId",userId);
        List<User> users = database.a(query);
        if(users!=null && users.size()>0){
            return users.get(0);
        }
        return null;
    }

    public <T> void deleteAll(List<T> list){
        database.b(list);
    }

    public void close(){
        // Both statics are cleared so getInstance opens the database again on next use.
        database.a();
        instance = null;
        database = null;
    }

    /**
     * Looks the attachment up by its own id under "_id"; true when at least one row comes back.
     */
    private boolean hasAttachment(Attachment attachment){
        d_2<Attachment> attachmentQuery = new d_2<>(Attachment.class);
        attachmentQuery.a("_id",Long.valueOf(attachment.id));
        List<Attachment> attachments = database.a(attachmentQuery);
        return attachments!=null&&attachments.size()>0;
    }

    /**
     * Keyed by userId: if a row with that userId exists, its id is copied onto user so the update
     * targets that row; otherwise user is inserted. The update count is widened to long.
     */
    public long saveUser(User user){
        d_2<User> query = new d_2<>(User.class);
        query.a("userId",user.userId);
        List<User> users = database.a(query);
        if(users !=null && users.size()>0){
            user.id = users.get(0).id;
            return update(user);
        }
        return insert(user);
    }

    /**
     * Only non-empty optional fields are added. A Service with just userId and serviceId set
     * therefore matches on those two alone, and the first match wins.
     */
    private Service findService(Service service){
        d_2<Service> query = new d_2<>(Service.class);
        query.a("userId",service.userId);
        if(!TextUtils.isEmpty(service.pageCode)){
            query.d();
            query.a("pageCode",service.pageCode);
        }
        if(!TextUtils.isEmpty(service.serviceId)){
            query.d();
            query.a("serviceId",service.serviceId);
        }
        if(!TextUtils.isEmpty(service.extra)){
            query.d();
            query.a("extra",service.extra);
        }
        List<Service> services = database.a(query);
        if(services!=null&& services.size()>0){
            return services.get(0);
        }
        return null;
    }

    /**
     * Same id-copying save as saveUser, keyed by whatever findService matches.
     */
    public long saveService(Service service){
        Service dbService = findService(service);
        if(dbService!=null){
            service.id = dbService.id;
            return update(service);
        }
        return insert(service);
    }

    public List<Service> queryServices(String userId, String pageCode, String serviceId, String extra){
        d_2<Service> query = new d_2<>(Service.class);
        query.a("userId",userId);
        if(!TextUtils.isEmpty(pageCode)){
            query.d();
            query.a("pageCode",pageCode);
        }
        if(!TextUtils.isEmpty(serviceId)){
            query.d();
            query.a("serviceId",serviceId);
        }
        if(!TextUtils.isEmpty(extra)){
            query.d();
            query.a("extra",extra);
        }
        List<Service> services = database.a(query);
        // Every stored Attachment is loaded and passed with the services to database.a before
        // returning; deleteService reads service.attachments right after the same call.
        List<Attachment> attachments = database.a(Attachment.class);
        database.a(services,attachments);
        return services;
    }

    public Attachment getAttachment(long id){
        return findById(id,Attachment.class);
    }

    /**
     * True only when the insert or update result is above 0.
     */
    public boolean saveAttachment(Attachment attachment){
        long result = 0;
        if(hasAttachment(attachment)){
            result = update(attachment);
        }else {
            result = insert(attachment);
        }
        return result>0;
    }

    public int deleteUser(String userId){
        d_2<User> query = new d_2<>(User.class);
        query.a("userId",userId);
        List<User> users = database.a(query);
        return database.b(users);
    }

    public int deleteService(String userId,String serviceId){
        d_2<Service> query = new d_2<>(Service.class);
        // With userId set, that user's services are chosen, narrowed by serviceId if one is given;
        // with userId empty, only serviceId is used.
        if(!TextUtils.isEmpty(userId)){
            query.a("userId",userId);
            if(!TextUtils.isEmpty(serviceId)){
                query.d();
                query.a("serviceId",serviceId);
            }
        }else {
            query.a("serviceId",serviceId);
        }
        List<Service> services = database.a(query);
        List<Attachment> attachments = database.a(Attachment.class);
        database.a(services,attachments);

        // Local files are deleted first, while the attachment paths are still loaded; null
        // attachment arrays and null paths are skipped.
        for (Service service: services) {
            Attachment[] attachmentsInService = service.attachments;
            if(attachmentsInService!=null){
                for (Attachment attachment: attachmentsInService) {
                    FileUtils2.deleteFile(attachment.localPath);
                }
            }
        }
        return database.b(services);
    }
}
