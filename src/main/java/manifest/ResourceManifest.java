/*
 * Converts a resource manifest between JSON and objects: a name, version and main entry, a list of
 * resources each with url, md5 and level, and an optional archive with its own url, md5 and
 * key-to-value map. Parsing fills a new object through its setters and returns it only when
 * isValid passes. toJsonString applies the same check and returns null when it fails or when
 * anything throws.
 */
package manifest;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceManifest {
	private String name;
	private String main;
	private String version;

	private List<ResourceItem> resources;
	private ArchiveInfo archive;

	public static ResourceManifest fromJsonString(String jsonString) {
		// Null input and malformed JSON both yield null, so callers cannot tell them apart.
		if (jsonString == null) {
			return null;
		}

		try {
			return fromJsonObject(new JSONObject(jsonString));
		} catch (Exception e) {
			return null;
		}
	}

	public static ResourceManifest fromJsonObject(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		ResourceManifest manifest = new ResourceManifest();
		// optString gives an empty string for a missing key, which then fails isValid.
		manifest.setName(jsonObject.optString("name"));
		manifest.setVersion(jsonObject.optString("version"));
		manifest.setMain(jsonObject.optString("main"));

		JSONArray resources = jsonObject.optJSONArray("resources");
		List<ResourceItem> items = new ArrayList<>();
		// A missing or empty "resources" array leaves an empty list, not null.
		if (resources != null && resources.length() > 0) {
			for (int index = 0; index < resources.length(); index++) {
				JSONObject jsonItem = resources.optJSONObject(index);
				ResourceItem item = new ResourceItem();
				item.setUrl(jsonItem.optString("url"));
				item.setMd5(jsonItem.optString("md5"));
				item.setLevel(jsonItem.optInt("level"));
				items.add(item);
			}
		}
		manifest.setResources(items);

		if (jsonObject.has("resources_archive")) {
			JSONObject archiveItem = jsonObject.optJSONObject("resources_archive");
			if (archiveItem != null) {
				ArchiveInfo archiveInfo = new ArchiveInfo();
				archiveInfo.setUrl(archiveItem.optString("url"));
				archiveInfo.setMd5(archiveItem.optString("md5"));
				// Entries are copied into a list of pairs in the order the key iterator yields
				// them; when "map" is absent the archive's map stays null.
				JSONObject archiveMap = archiveItem.optJSONObject("map");
				if (archiveMap != null) {
					Iterator<String> keys = archiveMap.keys();
					List<Pair<String, String>> archiveMapPairs = new ArrayList<>();
					while (keys.hasNext()){
						String key = keys.next();
						String value = archiveMap.optString(key);
						archiveMapPairs.add(new Pair<>(key, value));
					}
					archiveInfo.setMap(archiveMapPairs);
				}
				manifest.setArchive(archiveInfo);
			}
		}
		// The manifest is fully built before validation, so an invalid one is simply dropped; for
		// example, a document with name and main but no version returns null.
		return manifest.isValid() ? manifest : null;
	}

	public String getMain() {
		return main;
	}

	public void setResources(List<ResourceItem> resources) {
		this.resources = resources == null ? (new ArrayList<ResourceItem>()) : resources;
	}

	public void setArchive(ArchiveInfo archive) {
		this.archive = archive;
	}

	public String getName() {
		return name;
	}

	public void setMain(String main) {
		this.main = main;
	}

	public ArchiveInfo getArchive() {
		return archive;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ResourceItem> getResources() {
		if (resources == null) {
			resources = new ArrayList<>();
		}
		return resources;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public boolean isValid() {
		// All three of main, version and name must be non-empty; resources and archive are not
		// checked.
		return !TextUtils.isEmpty(getMain()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getName());
	}

	public String toJsonString() {
		boolean valid = isValid();
		if (!valid) {
			return null;
		}

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.putOpt("name", getName());
			jsonObject.putOpt("version", getVersion());
			jsonObject.putOpt("main", getMain());

			JSONArray resources = new JSONArray();
			if (getResources() != null) {
				for (ResourceItem resource : getResources()) {
					JSONObject jsonResource = new JSONObject();
					jsonResource.putOpt("url", resource.getUrl());
					jsonResource.putOpt("md5", resource.getMd5());
					jsonResource.putOpt("level", resource.getLevel());
					resources.put(jsonResource);
				}
			}

			jsonObject.putOpt("resources", resources);

			ArchiveInfo archive = getArchive();
			if (archive != null){
				JSONObject archiveJson = new JSONObject();
				// put with a null url or md5 leaves that key out of the output.
				archiveJson.put("url", archive.url);
				archiveJson.put("md5", archive.md5);
				// The "map" object is written even when there are no pairs, so reparsing gives an
				// empty list instead of null.
				JSONObject mapJson = new JSONObject();
				List<Pair<String, String>> archiveMap = archive.getMap();
				if (archiveMap != null){
					for (Pair<String, String> pair : archiveMap) {
						// A key that appears twice in the pairs keeps only its last value.
						mapJson.put(pair.first, pair.second);
					}
				}
				archiveJson.put("map", mapJson);
				jsonObject.putOpt("resources_archive", archiveJson);
			}
			return jsonObject.toString();
		} catch (Throwable throwable) {
			return null;
		}
	}


	public static class ResourceItem {
		private String url;
		private int level;
		private String md5;

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public String getMd5() {
			return md5;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ResourceItem) {
				// Two items are equal when their urls match; an item with a null url equals no
				// other item through this branch.
				return url != null && url.equals(((ResourceItem) obj).getUrl());
			}
			// Falls back to Object identity, which is false for any object of another type.
			return super.equals(obj);
		}

		public String getUrl() {
			return url;
		}
	}

	public static class ArchiveInfo {
		private String url;
		private String md5;
		private List<Pair<String, String>> map;

		public List<Pair<String, String>> getMap() {
			return map;
		}

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public void setMap(List<Pair<String, String>> map) {
			this.map = map;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
