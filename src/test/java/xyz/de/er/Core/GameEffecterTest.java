package xyz.de.er.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCreatePortalEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The plug-in loaded from plugin.yml on the stand-in server, as the example starts it. Alice has
 * all three permissions and Bob none.
 */
public class GameEffecterTest {

	/**
	 * Folder given to loadPlugin; the plug-in's files sit in its GameEffecter subfolder, where
	 * these tests write Example_song.nbs and Broken.nbs.
	 */
	private static final File PLUGINS = new File("target/test-plugins");
	/**
	 * Five swords, then an empty hand; the hit test expects WOOD, STONE, IRON_BLOCK, GOLD_BLOCK,
	 * DIAMOND_BLOCK, BED_BLOCK in this same order, so AIR shows BED_BLOCK.
	 */
	private static final Material[] ITEMS = { Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD, Material.AIR };

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	private JavaPlugin plugin;
	private Player alice;
	private Player bob;

	@Before
	public void start() throws Exception {
		// The console stream is kept so that stop can put it back; the buffer is autoflushed
		// UTF-8, which lines() decodes, so the Chinese messages compare intact.
		stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Loaded only after the swap, so what the plug-in prints while loading goes into the
		// buffer as well.
		plugin = Bukkit.getPluginManager().loadPlugin(PLUGINS);
		alice = new Player("Alice", new Location(0, 64, 0), "GameEffecter.effect", "GameEffecter.admin", "GameEffecter.song");
		bob = new Player("Bob", new Location(8, 64, 8));
		Bukkit.join(alice);
		Bukkit.join(bob);
		// Throws away what loading and the two joins printed, so every test starts from an empty
		// buffer.
		lines();
	}

	@After
	public void stop() {
		// What a test left on the scheduler runs out before the next test.
		tick(100);
		// The players quit while the plug-in is still enabled, so its quit handling runs; stdout
		// is put back last, so output from disabling still goes to the buffer.
		Bukkit.quit(alice);
		Bukkit.quit(bob);
		Bukkit.getPluginManager().disablePlugin(plugin);
		System.setOut(stdout);
	}

	@Test
	public void enableOverwritesTheExampleSongAndLogs() throws Exception {
		File song = new File(PLUGINS, "GameEffecter/Example_song.nbs");
		// A one-byte file at the song's path; after the reload it must equal the bundled resource
		// byte for byte.
		Files.write(song.toPath(), new byte[] { 1 });
		List<String> logged = new ArrayList<String>();
		Logger log = plugin.getLogger();
		// ArrayList.add returns true, so the filter records each message and still lets it be
		// logged.
		log.setFilter(record -> logged.add(record.getMessage()));
		// Disabling and loading again logs three closing lines and then three opening lines, the
		// six messages expected below.
		Bukkit.getPluginManager().disablePlugin(plugin);
		plugin = Bukkit.getPluginManager().loadPlugin(PLUGINS);
		assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/Example_song.nbs").toURI())), Files.readAllBytes(song.toPath()));
		assertEquals(Arrays.asList("GameEffecter —— 游戏增强 已经关闭", "作者 示例作者", "这将增强您的游戏特效体验！",
				"GameEffecter —— 游戏增强 已经开启", "作者 示例作者", "这将增强您的游戏特效体验！"), logged);
		// The filter is removed, so the list stops growing once the test is over.
		log.setFilter(null);
	}

	@Test
	public void teleportGivesNauseaThatDoesNotRestartAndTheSoundAtTheDestination() {
		alice.teleport(new Location(100, 70, 100));
		// The second teleport comes while the 80-tick nausea is still on, so a single CONFUSION
		// line is expected; Bob gets nothing.
		alice.teleport(new Location(200, 70, 200));
		bob.teleport(new Location(100, 70, 100));
		assertEquals(Arrays.asList("Alice gets CONFUSION for 80 ticks at amplifier 1"), lines());
		// The sound lags the teleport by five ticks: nothing after four, both copies after the
		// fifth.
		tick(4);
		assertEquals(0, lines().size());
		tick(1);
		// Both copies play at 200,70,200, the last destination, even though the first teleport
		// went to 100,70,100; the sound takes her position when it plays.
		assertEquals(Collections.nCopies(2, "Alice hears BLOCK_PORTAL_TRAVEL at 200.0,70.0,200.0 volume 2.0 pitch 1.0"), lines());
	}

	@Test
	public void hitShowsTheSwordsBlockAndBloodOnLivingTargetsOnly() {
		Location at = new Location(1, 64, 0);
		for (Material item : ITEMS) {
			alice.setItemInHand(new ItemStack(item));
			call(new EntityDamageByEntityEvent(alice, new LivingEntity(EntityType.ZOMBIE, at)));
		}
		// With the empty hand still held, the skeleton and the golem each show BED_BLOCK but no
		// blood, the minecart is not living and shows nothing, and Bob's hit shows nothing.
		call(new EntityDamageByEntityEvent(alice, new LivingEntity(EntityType.SKELETON, at)));
		call(new EntityDamageByEntityEvent(alice, new LivingEntity(EntityType.IRON_GOLEM, at)));
		call(new EntityDamageByEntityEvent(alice, new Entity(EntityType.MINECART, at)));
		call(new EntityDamageByEntityEvent(bob, new LivingEntity(EntityType.ZOMBIE, at)));
		List<String> expected = new ArrayList<String>();
		for (String block : new String[] { "WOOD", "STONE", "IRON_BLOCK", "GOLD_BLOCK", "DIAMOND_BLOCK", "BED_BLOCK" }) {
			// 65.62 is the target's eye height: 64 plus the 1.62 that LivingEntity adds.
			expected.add("Alice sees STEP_SOUND " + block + " at 1.0,65.62,0.0");
			expected.add("Alice sees STEP_SOUND REDSTONE_BLOCK at 1.0,65.62,0.0");
		}
		expected.addAll(Collections.nCopies(2, "Alice sees STEP_SOUND BED_BLOCK at 1.0,65.62,0.0"));
		assertEquals(expected, printed("sees"));
	}

	@Test
	public void bowShotFlinchesTheShooterAndSpawnSmokesForPermittedPlayers() {
		call(new EntityShootBowEvent(alice));
		call(new EntityShootBowEvent(bob));
		call(new CreatureSpawnEvent(new LivingEntity(EntityType.ZOMBIE, new Location(1, 64, 0))));
		// Alice's own shot makes her take 0.0 damage; Bob's shot adds nothing.
		List<String> expected = new ArrayList<String>(Arrays.asList("Alice takes 0.0 damage", "Alice sees SMOKE UP at 1.0,65.62,0.0"));
		for (String face : "NORTH WEST SOUTH EAST NORTH_EAST NORTH_WEST SOUTH_EAST SOUTH_WEST".split(" ")) {
			// The eight side puffs sit at the zombie's feet, y 64.0, while the UP puff is at its
			// eyes.
			expected.add("Alice sees SMOKE " + face + " at 1.0,64.0,0.0");
		}
		assertEquals(expected, lines());
	}

	@Test
	public void soundsFollowTheNewNames() {
		assertEquals(Arrays.asList("Alice ENTITY_PLAYER_LEVELUP 2.0", "Carol ENTITY_PLAYER_LEVELUP 2.0",
				"Alice ENTITY_ZOMBIE_ATTACK_DOOR_WOOD 1.0", "Alice BLOCK_STONE_BREAK 2.0", "Alice ENTITY_BLAZE_HURT 1.0",
				"Alice ENTITY_BLAZE_HURT 1.0", "Alice ENTITY_BLAZE_HURT 1.0", "Alice BLOCK_GRASS_BREAK 1.0",
				"Alice ENTITY_BAT_TAKEOFF 1.0", "Alice UI_BUTTON_CLICK 1.0", "Alice UI_BUTTON_CLICK 1.0",
				"Alice ENTITY_ARROW_SHOOT 0.5", "Alice ENTITY_GENERIC_EXPLODE 1.0", "Alice BLOCK_FIRE_AMBIENT 1.0",
				"Alice ENTITY_ITEM_PICKUP 1.0", "Carol ENTITY_ITEM_PICKUP 1.0",
				"Alice BLOCK_PORTAL_TRAVEL 2.0", "Alice BLOCK_NOTE_BASS 1.0", "Carol BLOCK_NOTE_BASS 1.0"), everySound());
	}

	@Test
	public void anOldServerPlaysTheOldNames() {
		// What onEnable registers when CheckSoundVersion finds no newer names.
		PluginManager plugins = Bukkit.getPluginManager();
		plugins.disablePlugin(plugin);
		// Registered while the plug-in is disabled, so each action yields one old name, in the
		// same order as the new names above.
		plugins.registerEvents(new xyz.de.er.OldVersion.SoundEffect(), plugin);
		assertEquals(Arrays.asList("Alice LEVEL_UP 2.0", "Carol LEVEL_UP 2.0", "Alice ZOMBIE_WOOD 1.0", "Alice DIG_STONE 2.0",
				"Alice BLAZE_HIT 1.0", "Alice BLAZE_HIT 1.0", "Alice BLAZE_HIT 1.0", "Alice GLASS 1.0", "Alice BAT_TAKEOFF 1.0",
				"Alice CLICK 1.0", "Alice CLICK 1.0", "Alice SHOOT_ARROW 0.5", "Alice EXPLODE 1.0", "Alice FIRE_IGNITE 1.0",
				"Alice ITEM_PICKUP 1.0", "Carol ITEM_PICKUP 1.0", "Alice PORTAL_TRAVEL 2.0", "Alice NOTE_BASS 1.0", "Carol NOTE_BASS 1.0"), everySound());
	}

	@Test
	public void geHelpsAdminsAndRefusesOthers() {
		Bukkit.dispatchCommand(alice, "ge");
		Bukkit.dispatchCommand(alice, "ge reload");
		Bukkit.dispatchCommand(alice, "ge help");
		Bukkit.dispatchCommand(bob, "ge help");
		// A bare ge gives a hint, reload reports that there is no config, and help prints five
		// lines; Bob's help gets two refusals, for admin and then for song.
		assertEquals(Arrays.asList("Alice reads §c输入/ge help查阅帮助信息。", "Alice reads §e抱歉！没有config可以reload...",
				"Alice reads §aGameEffecter —— 示例作者", "Alice reads /ge help 查阅帮助", "Alice reads /ge reload 重载插件",
				"Alice reads /ge playsong <曲子名字> <玩家名字> 播放NBS乐曲给玩家", "Alice reads /ge stopsong <玩家名字> 停止指定玩家的音乐",
				"Bob reads §a抱歉，您没有权限 GameEffecter.admin ！", "Bob reads §a抱歉，您没有权限 GameEffecter.song ！"), lines());
	}

	@Test
	public void playsongPlaysTheNotesInOrderAtTheSongsTempoOnce() {
		Bukkit.dispatchCommand(alice, "ge playsong Example_song.nbs Alice");
		// The second playsong stops the first song for Alice.
		Bukkit.dispatchCommand(alice, "ge playsong Example_song.nbs Alice");
		// The reply names the song by the title read from the file, not by the file name.
		assertEquals(Collections.nCopies(2, "Alice reads 开始给玩家播放了乐曲Example song"), lines());
		// At 10 song ticks a second, the notes of song tick 2 come 4 server ticks after those of tick 0.
		tick(4);
		List<String> heard = lines();
		// Two notes, not four: the first song still runs, but Alice no longer hears it, or each
		// note would come twice.
		assertEquals(2, heard.size());
		tick(100);
		heard.addAll(lines());
		List<String> expected = new ArrayList<String>();
		for (String note : new String[] { "harp 1.0", "bass 0.5", "harp 1.122462", "harp 1.2599211", "harp 1.3348398", "basedrum 1.0",
				"harp 1.4983071", "harp 1.6817929", "harp 1.8877486", "snare 1.0", "harp 2.0", "bell 2.0", "hat 1.0" }) {
			// The pitch is 2 to the power (key - 45) / 12, so bass 0.5 is key 33, an octave below,
			// and harp 1.122462 is key 47.
			expected.add("Alice hears block.note." + note.replace(" ", " at 0.0,64.0,0.0 volume 1.0 pitch "));
		}
		assertEquals(expected, heard);
	}

	@Test
	public void stopsongStopsTheNotes() {
		Bukkit.dispatchCommand(alice, "ge playsong Example_song.nbs Alice");
		tick(1);
		Bukkit.dispatchCommand(alice, "ge stopsong Alice");
		// Three lines are printed up to the stop, and none of the remaining notes follow it.
		assertEquals(3, lines().size());
		tick(100);
		assertEquals(0, lines().size());
	}

	@Test
	public void songCommandsReportMissingFilesAndPlayers() throws Exception {
		// The three bytes end before the header's second short, so the file cannot be read as a
		// song.
		Files.write(new File(PLUGINS, "GameEffecter/Broken.nbs").toPath(), new byte[] { 1, 0, 1 });
		for (String command : new String[] { "ge playsong Missing.nbs Alice", "ge playsong Broken.nbs Alice",
				"ge playsong Example_song.nbs Nobody", "ge playsong Example_song.nbs" }) {
			Bukkit.dispatchCommand(alice, command);
			assertEquals(command, Arrays.asList("Alice reads §c播放时出现了一个错误，文件不存在？玩家不存在？",
					"Alice reads §c注意:文件需要写入后缀名：例如：Example_song.nbs"), lines());
		}
		Bukkit.dispatchCommand(alice, "ge stopsong Nobody");
		// stopsong's reply for an unknown player is one line and names only the player.
		assertEquals(Arrays.asList("Alice reads §c播放时出现了一个错误，玩家不存在？"), lines());
	}

	/**
	 * Carol, who holds GameEffecter.effect, joins; Alice and then Bob hit, click and teleport; Bob
	 * chats, and Carol quits. Returns who heard which sound at which volume.
	 */
	private List<String> everySound() {
		// Carol has the effect permission but stands apart, so a sound that shows a Carol line is
		// one that other players hear too.
		Player carol = new Player("Carol", new Location(9, 64, 9), "GameEffecter.effect");
		Bukkit.join(carol);
		ItemStack stone = new ItemStack(Material.STONE);
		for (Player player : new Player[] { alice, bob }) {
			for (Material item : ITEMS) {
				player.setItemInHand(new ItemStack(item));
				// The target stands on the player, is not living, and so gives only the hit
				// sounds.
				call(new EntityDamageByEntityEvent(player, new Entity(EntityType.MINECART, player.getLocation())));
			}
			call(new InventoryClickEvent(player, stone, stone));
			call(new InventoryClickEvent(player, stone, new ItemStack(Material.AIR)));
			call(new InventoryClickEvent(player, null, stone));
			call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK));
			call(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
			// A teleport to the same spot still fires the teleport event.
			player.teleport(player.getLocation());
			call(new EntityCreatePortalEvent(player));
		}
		call(new PlayerChatEvent(bob));
		// Five ticks let the delayed teleport sound play before Carol quits.
		tick(5);
		Bukkit.quit(carol);
		List<String> heard = new ArrayList<String>();
		for (String line : printed("hears")) {
			String[] words = line.split(" ");
			// From "Alice hears X at 0.0,64.0,0.0 volume 2.0 pitch 1.0", words 0, 2 and 6 give
			// "Alice X 2.0".
			heard.add(words[0] + " " + words[2] + " " + words[6]);
		}
		return heard;
	}

	private void call(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	private void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			Bukkit.getScheduler().tick();
		}
	}

	/** The lines printed since the last call, and clears them. */
	private List<String> lines() {
		String text = new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
		// Resetting makes the next call return only newer lines.
		out.reset();
		// Empty text gives an empty list, since splitting "" would yield one empty line; the list
		// is a mutable copy so callers can add to it.
		return text.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(text.split("\n")));
	}

	/** The lines printed since the last call in which a player does what the verb says. */
	private List<String> printed(String verb) {
		List<String> printed = new ArrayList<String>();
		for (String line : lines()) {
			// The second word is the verb: "Alice sees ..." matches "sees", and "CONSOLE reads
			// ..." matches "reads".
			if (line.split(" ")[1].equals(verb)) {
				printed.add(line);
			}
		}
		return printed;
	}
}
