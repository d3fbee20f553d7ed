/*
 * Holds a static helper that adds an integer id to a comma-separated text list by rebuilding it
 * through an insertion-ordered set.
 */
package com.solbelia.app.chat.data.db;

import a7.CollectionsKt;
import a7.EmptySet;
import a7.MapsKt;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import u7.StringsKt;

public final class DaosKt {
   // Appends the id to a comma-separated list of ids, keeping order and skipping duplicates.
   static final String csvAdd(String csv, int id) {
      Set values;
      // An empty string is not parsed, so for "" and id 7 the set ends up holding only "7".
      if (csv.length() == 0) {
         values = EmptySet.INSTANCE;
      } else {
         List parts = StringsKt.I(csv, new char[]{','});
         values = new LinkedHashSet<>(parts);
      }

      String idText = String.valueOf(id);
      AbstractCollection result = new LinkedHashSet<>(MapsKt.mapCapacity(values.size() + 1));
      result.addAll((Collection) values);
      // If the id is already present, LinkedHashSet leaves it at its first position and the list
      // keeps its length.
      result.add(idText);
      return CollectionsKt.A0(result, ",", null, null, null, 62);
   }
}
