/*
 * Implements the chat Room database over four tables: chats, participants, messages and
 * attachments. Participants and messages cascade-delete with their chat, and attachments with
 * their message. createOpenHelper hands schema creation, open-time setup and schema validation to
 * a RoomOpenHelper, and the configured SQLite factory builds the real helper around it. The two
 * DAO accessors build their implementations once, on first use, each bound to this instance. The
 * four table names are written out in several places (create, drop, clear, validate, invalidation
 * tracking), and all of them must agree.
 */
package com.solbelia.app.chat.data.db;

import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.w_2;
import androidx.room.x_2;

import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s3.b_2;

public final class ChatDatabase_Impl extends ChatDatabase {
   /**
    * Volatile so that a DAO assigned inside the lock is fully visible to threads that read the
    * field without taking the lock.
    */
   private volatile ChatDao _chatDao;
   private volatile MessageDao _messageDao;

   /**
    * Lazily creates the DAO with double-checked locking: the unlocked read serves the common case,
    * and the second null check inside the lock stops two racing threads from each building an
    * instance.
    */
   @Override
   public ChatDao chatDao() {
      if (this._chatDao != null) {
         return this._chatDao;
      } else {
         synchronized (this) {
            if (this._chatDao == null) {
               this._chatDao = new ChatDao_Impl(this);
            }

            return this._chatDao;
         }
      }
   }

   /**
    * Wipes every row from all four tables in one transaction, then compacts the file; the schema
    * itself is left in place.
    */
   @Override
   public void clearAllTables() {
      // Room rejects this call on the main thread, because the deletes and VACUUM below block on
      // disk I/O.
      assertNotMainThread();
      SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();

      try {
         this.beginTransaction();
         // Defers foreign-key checks to commit time, so the order of the DELETEs cannot trip a
         // constraint midway; by commit all four tables are empty and nothing dangles.
         _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
         _db.execSQL("DELETE FROM `chats`");
         _db.execSQL("DELETE FROM `participants`");
         _db.execSQL("DELETE FROM `messages`");
         _db.execSQL("DELETE FROM `attachments`");
         this.setTransactionSuccessful();
      } finally {
         // Runs even when a DELETE throws; without setTransactionSuccessful having been reached,
         // ending the transaction rolls every delete back.
         this.endTransaction();
         // Forces the write-ahead log into the main database file before compaction; the returned
         // cursor is closed at once because only the side effect matters.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction, so when this method runs within an outer
         // transaction the compaction is skipped and only the deletes take effect.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   /**
    * Observes the four tables under their SQL names; there are no FTS shadow tables or views, so
    * both maps are empty.
    */
   @Override
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats", "participants", "messages", "attachments");
   }

   /**
    * Describes the whole schema for RoomOpenHelper, which decides at open time whether to create,
    * migrate or just validate the database.
    */
   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      RoomOpenHelper _openHelper = new RoomOpenHelper(config, new w_2(4) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // Every column, type, NOT NULL flag and default here must match the expectations built
            // in onValidateSchema, or validation fails on the next open.
            db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `avatarUrl` TEXT, `unreadCount` INTEGER NOT NULL, `mutedUntil` TEXT, `pinnedAt` TEXT, `updatedAt` TEXT, `lastMessageId` TEXT, `lastMessageText` TEXT, `lastMessageSenderId` INTEGER, `lastMessageCreatedAt` TEXT, `lastMessageType` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_updatedAt` ON `chats` (`updatedAt`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_chats_pinnedAt` ON `chats` (`pinnedAt`)");
            // Composite primary key: a user appears at most once per chat, though the same userId
            // may appear in many chats.
            db.execSQL("CREATE TABLE IF NOT EXISTS `participants` (`chatId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `avatarUrl` TEXT, `isOnline` INTEGER NOT NULL, PRIMARY KEY(`chatId`, `userId`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_participants_chatId` ON `participants` (`chatId`)");
            // reactUp and reactDown default to 0, so an insert that omits them still satisfies NOT
            // NULL; onValidateSchema expects that default as the text "0".
            db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `chatId` TEXT NOT NULL, `senderId` INTEGER NOT NULL, `senderName` TEXT, `type` TEXT NOT NULL, `text` TEXT, `replyToId` TEXT, `replyToText` TEXT, `replyToSenderName` TEXT, `edited` INTEGER NOT NULL, `createdAt` TEXT, `editedAt` TEXT, `deliveredToCsv` TEXT NOT NULL, `readByCsv` TEXT NOT NULL, `reactUp` INTEGER NOT NULL DEFAULT 0, `reactDown` INTEGER NOT NULL DEFAULT 0, `reactMy` TEXT, `sendState` TEXT NOT NULL, `clientMessageId` TEXT, `localAttachmentUrisCsv` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`chatId`) REFERENCES `chats`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chatId` ON `messages` (`chatId`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_createdAt` ON `messages` (`createdAt`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_chatId_createdAt` ON `messages` (`chatId`, `createdAt`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_sendState` ON `messages` (`sendState`)");
            // Attachments hang off messages rather than chats, so deleting a chat cascades to its
            // messages and from there to their attachments, provided foreign keys are on.
            db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnailUrl` TEXT, `filename` TEXT, `sizeBytes` INTEGER, `mimeType` TEXT, `width` INTEGER, `height` INTEGER, `durationMs` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_messageId` ON `attachments` (`messageId`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the schema identity under the fixed row id 42; this text must stay equal to
            // the first hash string passed to RoomOpenHelper below, which compares the two when
            // the database opens.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a11695bea2e6e09edb1585aff74ed23')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `chats`");
            db.execSQL("DROP TABLE IF EXISTS `participants`");
            db.execSQL("DROP TABLE IF EXISTS `messages`");
            db.execSQL("DROP TABLE IF EXISTS `attachments`");
            List<b_2> callbacks = ChatDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (b_2 callback : callbacks) {
                  // the callbacks have nothing to run on a destructive migration
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            List<b_2> callbacks = ChatDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (b_2 callback : callbacks) {
                  // the callbacks have nothing to run on creation
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored first, so that it is already set on this instance when the
            // tracker and callbacks below run.
            ChatDatabase_Impl.this.mDatabase = db;
            // SQLite foreign-key enforcement is per connection and off by default, so it is
            // switched on at every open; without it the ON DELETE CASCADE clauses do nothing.
            db.execSQL("PRAGMA foreign_keys = ON");
            // Sets up change tracking on this connection before any callback can touch the tables.
            ChatDatabase_Impl.this.internalInitInvalidationTracker(db);
            List<b_2> callbacks = ChatDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (b_2 callback : callbacks) {
                  // Each registered callback is handed the database only after foreign keys and
                  // tracking are in place.
                  callback.a(db);
               }
            }
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes Room's FTS sync triggers before a migration runs; none of the four tables
            // declared here is an FTS table.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }

         // Checks the tables in a fixed order (chats, participants, messages, attachments) against
         // the live schema and stops at the first mismatch, returning its expected-versus-found
         // text with false.
         @Override
         public x_2 onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, f3.a_2> _columnsChats = new HashMap<>(13);
            _columnsChats.put("id", new f3.a_2(1, 1, "id", "TEXT", null, true));
            _columnsChats.put("type", new f3.a_2(0, 1, "type", "TEXT", null, true));
            _columnsChats.put("title", new f3.a_2(0, 1, "title", "TEXT", null, false));
            _columnsChats.put("avatarUrl", new f3.a_2(0, 1, "avatarUrl", "TEXT", null, false));
            _columnsChats.put("unreadCount", new f3.a_2(0, 1, "unreadCount", "INTEGER", null, true));
            _columnsChats.put("mutedUntil", new f3.a_2(0, 1, "mutedUntil", "TEXT", null, false));
            _columnsChats.put("pinnedAt", new f3.a_2(0, 1, "pinnedAt", "TEXT", null, false));
            _columnsChats.put("updatedAt", new f3.a_2(0, 1, "updatedAt", "TEXT", null, false));
            _columnsChats.put("lastMessageId", new f3.a_2(0, 1, "lastMessageId", "TEXT", null, false));
            _columnsChats.put("lastMessageText", new f3.a_2(0, 1, "lastMessageText", "TEXT", null, false));
            _columnsChats.put("lastMessageSenderId", new f3.a_2(0, 1, "lastMessageSenderId", "INTEGER", null, false));
            _columnsChats.put("lastMessageCreatedAt", new f3.a_2(0, 1, "lastMessageCreatedAt", "TEXT", null, false));
            _columnsChats.put("lastMessageType", new f3.a_2(0, 1, "lastMessageType", "TEXT", null, false));
            HashSet<f3.b_2> _foreignKeysChats = new HashSet<>(0);
            HashSet<f3.d_2> _indicesChats = new HashSet<>(2);
            _indicesChats.add(new f3.d_2("index_chats_updatedAt", false, Arrays.asList("updatedAt"), Arrays.asList("ASC")));
            _indicesChats.add(new f3.d_2("index_chats_pinnedAt", false, Arrays.asList("pinnedAt"), Arrays.asList("ASC")));
            TableInfo _infoChats = new TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
            // Reads the columns, foreign keys and indices that actually exist in the opened file,
            // for comparison with the expected description.
            TableInfo _existingChats = TableInfo.read(db, "chats");
            // Any difference in a column's type, nullability or default, or in a foreign key or
            // index, counts as a mismatch and skips the remaining tables.
            if (!_infoChats.equals(_existingChats)) {
               return new x_2("chats(com.solbelia.app.chat.data.db.ChatEntity).\n Expected:\n" + _infoChats + "\n Found:\n" + _existingChats, false);
            } else {
               HashMap<String, f3.a_2> _columnsParticipants = new HashMap<>(5);
               _columnsParticipants.put("chatId", new f3.a_2(1, 1, "chatId", "TEXT", null, true));
               _columnsParticipants.put("userId", new f3.a_2(2, 1, "userId", "INTEGER", null, true));
               _columnsParticipants.put("name", new f3.a_2(0, 1, "name", "TEXT", null, false));
               _columnsParticipants.put("avatarUrl", new f3.a_2(0, 1, "avatarUrl", "TEXT", null, false));
               _columnsParticipants.put("isOnline", new f3.a_2(0, 1, "isOnline", "INTEGER", null, true));
               HashSet<f3.b_2> _foreignKeysParticipants = new HashSet<>(1);
               // The expected key names chats as parent, with CASCADE on delete and NO ACTION on
               // update, matching the FOREIGN KEY clause in createAllTables.
               _foreignKeysParticipants.add(new f3.b_2("chats", "CASCADE", "NO ACTION", Arrays.asList("chatId"), Arrays.asList("id")));
               HashSet<f3.d_2> _indicesParticipants = new HashSet<>(1);
               _indicesParticipants.add(new f3.d_2("index_participants_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
               TableInfo _infoParticipants = new TableInfo("participants", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
               TableInfo _existingParticipants = TableInfo.read(db, "participants");
               if (!_infoParticipants.equals(_existingParticipants)) {
                  return new x_2("participants(com.solbelia.app.chat.data.db.ParticipantEntity).\n Expected:\n" + _infoParticipants + "\n Found:\n" + _existingParticipants, false);
               } else {
                  HashMap<String, f3.a_2> _columnsMessages = new HashMap<>(20);
                  _columnsMessages.put("id", new f3.a_2(1, 1, "id", "TEXT", null, true));
                  _columnsMessages.put("chatId", new f3.a_2(0, 1, "chatId", "TEXT", null, true));
                  _columnsMessages.put("senderId", new f3.a_2(0, 1, "senderId", "INTEGER", null, true));
                  _columnsMessages.put("senderName", new f3.a_2(0, 1, "senderName", "TEXT", null, false));
                  _columnsMessages.put("type", new f3.a_2(0, 1, "type", "TEXT", null, true));
                  _columnsMessages.put("text", new f3.a_2(0, 1, "text", "TEXT", null, false));
                  _columnsMessages.put("replyToId", new f3.a_2(0, 1, "replyToId", "TEXT", null, false));
                  _columnsMessages.put("replyToText", new f3.a_2(0, 1, "replyToText", "TEXT", null, false));
                  _columnsMessages.put("replyToSenderName", new f3.a_2(0, 1, "replyToSenderName", "TEXT", null, false));
                  _columnsMessages.put("edited", new f3.a_2(0, 1, "edited", "INTEGER", null, true));
                  _columnsMessages.put("createdAt", new f3.a_2(0, 1, "createdAt", "TEXT", null, false));
                  _columnsMessages.put("editedAt", new f3.a_2(0, 1, "editedAt", "TEXT", null, false));
                  _columnsMessages.put("deliveredToCsv", new f3.a_2(0, 1, "deliveredToCsv", "TEXT", null, true));
                  _columnsMessages.put("readByCsv", new f3.a_2(0, 1, "readByCsv", "TEXT", null, true));
                  // The expected default is the text "0", matching DEFAULT 0 in the CREATE TABLE
                  // statement; removing the default from either place alone breaks validation.
                  _columnsMessages.put("reactUp", new f3.a_2(0, 1, "reactUp", "INTEGER", "0", true));
                  _columnsMessages.put("reactDown", new f3.a_2(0, 1, "reactDown", "INTEGER", "0", true));
                  _columnsMessages.put("reactMy", new f3.a_2(0, 1, "reactMy", "TEXT", null, false));
                  _columnsMessages.put("sendState", new f3.a_2(0, 1, "sendState", "TEXT", null, true));
                  _columnsMessages.put("clientMessageId", new f3.a_2(0, 1, "clientMessageId", "TEXT", null, false));
                  _columnsMessages.put("localAttachmentUrisCsv", new f3.a_2(0, 1, "localAttachmentUrisCsv", "TEXT", null, true));
                  HashSet<f3.b_2> _foreignKeysMessages = new HashSet<>(1);
                  _foreignKeysMessages.add(new f3.b_2("chats", "CASCADE", "NO ACTION", Arrays.asList("chatId"), Arrays.asList("id")));
                  HashSet<f3.d_2> _indicesMessages = new HashSet<>(4);
                  _indicesMessages.add(new f3.d_2("index_messages_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
                  _indicesMessages.add(new f3.d_2("index_messages_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
                  // Column order in the composite index is part of the comparison: (chatId,
                  // createdAt) would not match an index declared as (createdAt, chatId).
                  _indicesMessages.add(new f3.d_2("index_messages_chatId_createdAt", false, Arrays.asList("chatId", "createdAt"), Arrays.asList("ASC", "ASC")));
                  _indicesMessages.add(new f3.d_2("index_messages_sendState", false, Arrays.asList("sendState"), Arrays.asList("ASC")));
                  TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                  TableInfo _existingMessages = TableInfo.read(db, "messages");
                  if (!_infoMessages.equals(_existingMessages)) {
                     return new x_2("messages(com.solbelia.app.chat.data.db.MessageEntity).\n Expected:\n" + _infoMessages + "\n Found:\n" + _existingMessages, false);
                  } else {
                     HashMap<String, f3.a_2> _columnsAttachments = new HashMap<>(11);
                     _columnsAttachments.put("id", new f3.a_2(1, 1, "id", "TEXT", null, true));
                     _columnsAttachments.put("messageId", new f3.a_2(0, 1, "messageId", "TEXT", null, true));
                     _columnsAttachments.put("type", new f3.a_2(0, 1, "type", "TEXT", null, true));
                     _columnsAttachments.put("url", new f3.a_2(0, 1, "url", "TEXT", null, true));
                     _columnsAttachments.put("thumbnailUrl", new f3.a_2(0, 1, "thumbnailUrl", "TEXT", null, false));
                     _columnsAttachments.put("filename", new f3.a_2(0, 1, "filename", "TEXT", null, false));
                     _columnsAttachments.put("sizeBytes", new f3.a_2(0, 1, "sizeBytes", "INTEGER", null, false));
                     _columnsAttachments.put("mimeType", new f3.a_2(0, 1, "mimeType", "TEXT", null, false));
                     _columnsAttachments.put("width", new f3.a_2(0, 1, "width", "INTEGER", null, false));
                     _columnsAttachments.put("height", new f3.a_2(0, 1, "height", "INTEGER", null, false));
                     _columnsAttachments.put("durationMs", new f3.a_2(0, 1, "durationMs", "INTEGER", null, false));
                     HashSet<f3.b_2> _foreignKeysAttachments = new HashSet<>(1);
                     // The parent here is messages, not chats; this differs from the other two
                     // child tables.
                     _foreignKeysAttachments.add(new f3.b_2("messages", "CASCADE", "NO ACTION", Arrays.asList("messageId"), Arrays.asList("id")));
                     HashSet<f3.d_2> _indicesAttachments = new HashSet<>(1);
                     _indicesAttachments.add(new f3.d_2("index_attachments_messageId", false, Arrays.asList("messageId"), Arrays.asList("ASC")));
                     TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
                     TableInfo _existingAttachments = TableInfo.read(db, "attachments");
                     if (!_infoAttachments.equals(_existingAttachments)) {
                        return new x_2("attachments(com.solbelia.app.chat.data.db.AttachmentEntity).\n Expected:\n" + _infoAttachments + "\n Found:\n" + _existingAttachments, false);
                     } else {
                        // Reached only when all four tables match.
                        return new x_2(null, true);
                     }
                  }
               }
            }
         }
      }, "6a11695bea2e6e09edb1585aff74ed23", "8bbefb12e0689d0fc9676965a0aea009");
      i3.b_2 _sqliteConfig = new i3.b_2(config.context, config.name, _openHelper, false, false);
      // The configuration's factory builds the real helper from a config that carries _openHelper,
      // so the create, open and validate steps above run through whatever helper it returns.
      SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   /**
    * No auto-migrations are declared, so the spec map is ignored and an empty list is returned.
    */
   @Override
   public List<Migration> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecsMap) {
      List<Migration> _autoMigrations = new ArrayList<>();
      return _autoMigrations;
   }

   /**
    * No auto-migration needs a spec class, hence an empty set.
    */
   @Override
   public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
      Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
      return _autoMigrationSpecsSet;
   }

   /**
    * Each DAO interface is mapped to the converter classes its implementation declares, so Room
    * can check at build time that they have been supplied.
    */
   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
      _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
      _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   /**
    * Same double-checked lazy creation as chatDao, guarded by the same lock on this instance.
    */
   @Override
   public MessageDao messageDao() {
      if (this._messageDao != null) {
         return this._messageDao;
      } else {
         synchronized (this) {
            if (this._messageDao == null) {
               this._messageDao = new MessageDao_Impl(this);
            }

            return this._messageDao;
         }
      }
   }
}
