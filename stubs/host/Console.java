// Stand-in for the host (Minecraft 1.18 and Forge), not its code: the console that plays the game's part. See README.md.
package host;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Plays the game: loads the mod as Forge would, starts a world saved in a folder, logs a player in
 * and carries out what the player types. After each command it renders the open screen a few
 * frames and prints the last one.
 */
public class Console implements AutoCloseable {
    private record SavedStack(int slot, String item, int count, Map<String, Object> tag) {
    }

    private record SavedPlayer(String name, int selected, List<SavedStack> items) {
    }

    private record SavedBlock(int x, int y, int z, String block, Map<String, String> properties) {
    }

    private record SavedEntity(String type, Map<String, Object> tag) {
    }

    private record SavedWorld(String player, List<SavedPlayer> players, List<SavedBlock> blocks, List<SavedEntity> entities) {
    }

    private static final Gson GSON = new Gson();
    private static Object mod;

    private final Path worldFile;
    private final MinecraftServer server;
    private final ServerLevel serverLevel;
    private final Level clientLevel = new Level(true);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Minecraft minecraft = Minecraft.m_91087_();

    public static void main(String[] args) throws IOException {
        try (Console console = new Console(Path.of(args.length > 0 ? args[0] : "world"))) {
            System.out.println(console.run("screen"));
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
                System.out.println(console.run(line));
            }
        }
        // The game ends its process, whatever threads the mods left running.
        System.exit(0);
    }

    /** Loads the mod (once), then starts the world in the folder, made if missing, and logs its last player in. */
    public Console(Path worldFolder) throws IOException {
        loadMod();
        Files.createDirectories(worldFolder);
        worldFile = worldFolder.resolve("world.json");
        server = new MinecraftServer(worldFolder);
        serverLevel = server.overworld();
        minecraft.m_91152_(null);
        String player = loadWorld();
        ServerLifecycleHooks.handleServerStarting(server);
        login(player);
    }

    /** The mod whose @Mod class was constructed, with registration, attributes and renderers done. */
    public static synchronized Object loadMod() throws IOException {
        if (mod == null) {
            mod = constructMod();
            IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCK_ENTITIES));
            bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
            bus.post(new EntityAttributeCreationEvent());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        }
        return mod;
    }

    /** Finds the mod's id in META-INF/mods.toml and constructs the class of that folder or jar marked @Mod with it. */
    private static Object constructMod() throws IOException {
        try {
            URI toml = Console.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(pathOf(toml)));
            if (!id.find()) {
                throw new IllegalStateException("No modId in mods.toml");
            }
            Path root = pathOf(toml).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.').replaceAll("\\.class$", "");
                    Class<?> type = Class.forName(name, false, Console.class.getClassLoader());
                    Mod annotation = type.getAnnotation(Mod.class);
                    // The mod class is found by scanning every class file beside mods.toml for a
                    // @Mod value equal to the first modId there, whereas Forge finds mods through
                    // its own scan and can load several.
                    if (annotation != null && annotation.value().equals(id.group(1))) {
                        return type.getConstructor().newInstance();
                    }
                }
            }
            throw new IllegalStateException("No @Mod(\"" + id.group(1) + "\") class");
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path pathOf(URI uri) throws IOException {
        if (!uri.getScheme().equals("jar")) {
            return Path.of(uri);
        }
        String[] parts = uri.toString().split("!", 2);
        try {
            return FileSystems.getFileSystem(URI.create(parts[0])).getPath(parts[1]);
        } catch (java.nio.file.FileSystemNotFoundException e) {
            return FileSystems.newFileSystem(URI.create(parts[0]), Map.of()).getPath(parts[1]);
        }
    }

    public Player player() {
        return minecraft.f_91074_;
    }

    /** Carries out one command line and gives what it prints, the open screen's last frame at the end. */
    public String run(String line) {
        List<String> out = new ArrayList<>();
        String[] words = line.trim().split("\\s+");
        try {
            command(words, line.trim(), out);
        } catch (RuntimeException e) {
            out.add("error: " + e);
        }
        // Each command advances both levels by a single tick, whereas the game ticks twenty times
        // a second whether or not the player acts, so tick-driven mod behavior moves one step per
        // command.
        serverLevel.tick();
        clientLevel.tick();
        out.addAll(frame());
        // Formatting codes, a § and the character after it, are stripped from the output, where
        // the game would render them as colors and styles.
        return String.join("\n", out).replaceAll("§.", "");
    }

    private void command(String[] w, String line, List<String> out) {
        Player player = player();
        switch (w[0]) {
            case "player" -> out.add(login(w[1]));
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[1]));
                if (item == Items.AIR) {
                    throw new IllegalArgumentException("unknown item " + w[1]);
                }
                ItemStack stack = new ItemStack(item, Integer.parseInt(w[2]));
                for (String tag : Arrays.copyOfRange(w, 3, w.length)) {
                    // Tags are given as KEY=VALUE words and each is stored as a string tag, unlike
                    // the game's give command, which takes NBT in braces.
                    stack.m_41784_().m_128359_(tag.substring(0, tag.indexOf('=')), tag.substring(tag.indexOf('=') + 1));
                }
                String given = stack.toString();
                boolean all = player.m_150109_().m_36054_(stack);
                // Items that do not fit are only reported here, whereas the game's give command
                // drops them at the player.
                out.add("gave " + given + (all ? "" : ", no room for " + stack.m_41613_()));
            }
            case "select" -> {
                player.m_150109_().selected = Integer.parseInt(w[1]);
                out.add("holding " + player.m_21120_(InteractionHand.MAIN_HAND));
            }
            case "place" -> {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[1]));
                if (block == Blocks.AIR) {
                    throw new IllegalArgumentException("unknown block " + w[1]);
                }
                BlockPos pos = pos(w, 2);
                Direction facing = Direction.valueOf(w[5].toUpperCase());
                for (Level level : List.of(clientLevel, serverLevel)) {
                    level.setBlock(pos, block.m_5573_(new BlockPlaceContext(facing)));
                }
                out.add("placed " + serverLevel.getBlockState(pos));
            }
            case "use" -> {
                BlockPos pos = pos(w, 1);
                for (Level level : List.of(clientLevel, serverLevel)) {
                    BlockState state = level.getBlockState(pos);
                    // The use runs on the client level and then on the server level with the same
                    // player object and no packets in between.
                    out.add(side(level) + ": " + state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult()));
                }
            }
            case "useitem" -> {
                for (Level level : List.of(clientLevel, serverLevel)) {
                    Item item = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
                    out.add(side(level) + ": " + item.m_7203_(level, player, InteractionHand.MAIN_HAND).getResult());
                }
            }
            case "break" -> {
                BlockPos pos = pos(w, 1);
                out.add("broke " + serverLevel.getBlockState(pos));
                for (Level level : List.of(clientLevel, serverLevel)) {
                    level.setBlock(pos, Blocks.AIR.m_49966_());
                }
                serverLevel.dropped.forEach(stack -> out.add("dropped " + stack));
                serverLevel.dropped.clear();
            }
            case "type" -> {
                EditBox field = (EditBox) at(Integer.parseInt(w[1]), Integer.parseInt(w[2]), EditBox.class);
                String text = line.split("\\s+", 4).length > 3 ? line.split("\\s+", 4)[3] : "";
                field.m_94144_("");
                field.m_94144_(text);
                out.add("typed \"" + field.m_94155_() + "\"");
            }
            case "click" -> {
                Screen screen = openScreen();
                out.add(screen.mouseClicked(Integer.parseInt(w[1]), Integer.parseInt(w[2]), 0) ? "clicked" : "nothing there took the click");
            }
            case "screen" -> {
            }
            case "inv" -> {
                Inventory inventory = player.m_150109_();
                for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                    if (!inventory.m_8020_(slot).m_41619_()) {
                        out.add("slot " + slot + ": " + inventory.m_8020_(slot));
                    }
                }
                out.add(player.getName() + " holds slot " + inventory.selected);
            }
            case "tooltip" -> {
                ItemStack stack = player.m_150109_().m_8020_(Integer.parseInt(w[1]));
                List<Component> tooltip = new ArrayList<>();
                stack.m_41720_().m_7373_(stack, clientLevel, tooltip, TooltipFlag.Default.NORMAL);
                out.add(Language.get(stack.m_41720_().getDescriptionId()));
                tooltip.forEach(text -> out.add(text.getString()));
            }
            case "spawn" -> {
                EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(w[1]));
                if (type == null) {
                    throw new IllegalArgumentException("unknown entity " + w[1]);
                }
                Mob mob = (Mob) type.create(serverLevel);
                mob.setCustomName(w[2]);
                mob.m_6518_(serverLevel, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
                serverLevel.addFreshEntity(mob);
                out.add("spawned " + describe(mob));
            }
            case "interact" -> {
                Mob mob = mob(w[1]);
                InteractionHand hand = w.length > 2 && w[2].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                out.add(mob.interact(player, hand) + ": " + describe(mob));
            }
            case "entity" -> out.add(describe(mob(w[1])));
            case "block" -> {
                BlockPos pos = pos(w, 1);
                BlockEntity blockEntity = serverLevel.m_7702_(pos);
                out.add(serverLevel.getBlockState(pos) + (blockEntity == null ? "" : " with " + ForgeRegistries.BLOCK_ENTITIES.getKey(blockEntity.getType())));
            }
            default -> out.add("commands: player NAME, give ITEM COUNT [KEY=VALUE ...], select SLOT, place BLOCK X Y Z FACING, use X Y Z, "
                    + "useitem, break X Y Z, type X Y TEXT, click X Y, screen, inv, tooltip SLOT, spawn ENTITY NAME, "
                    + "interact NAME [main|off], entity NAME, block X Y Z, quit");
        }
    }

    private String login(String name) {
        // One Player object per name serves both the client and the server level, unlike the game,
        // which keeps separate client-side and server-side players.
        Player player = players.computeIfAbsent(name, n -> new Player(serverLevel, n));
        minecraft.f_91074_ = player;
        minecraft.m_91152_(null);
        return "playing as " + name + " (" + player.m_142081_() + ")";
    }

    private static BlockPos pos(String[] w, int first) {
        return new BlockPos(Integer.parseInt(w[first]), Integer.parseInt(w[first + 1]), Integer.parseInt(w[first + 2]));
    }

    private static String side(Level level) {
        return level.f_46443_ ? "client" : "server";
    }

    private Screen openScreen() {
        if (minecraft.screen == null) {
            throw new IllegalStateException("no screen is open");
        }
        return minecraft.screen;
    }

    private GuiEventListener at(int x, int y, Class<?> kind) {
        for (GuiEventListener child : openScreen().children()) {
            if (kind.isInstance(child) && ((AbstractWidget) child).isMouseOver(x, y)) {
                return child;
            }
        }
        throw new IllegalArgumentException("no text field at " + x + " " + y);
    }

    private Mob mob(String name) {
        return (Mob) serverLevel.entities.stream().filter(e -> name.equals(e.getCustomName())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity named " + name));
    }

    private static String describe(Mob mob) {
        StringBuilder text = new StringBuilder(mob.getCustomName() + " " + mob.getType());
        if (mob instanceof TamableAnimal tamable) {
            text.append(" tame=").append(tamable.m_21824_()).append(" sitting=").append(tamable.isOrderedToSit());
        }
        mob.getAttributes().forEach((attribute, instance) -> text.append(" ").append(attribute).append("=").append(instance.getValue()));
        return text.toString();
    }

    /** Renders the open screen three frames, as the game does between inputs, and gives the last. */
    private List<String> frame() {
        Screen screen = minecraft.screen;
        if (screen == null) {
            return List.of("[no screen]");
        }
        for (int i = 0; i < 3 && minecraft.screen == screen; i++) {
            GuiComponent.FRAME.clear();
            // The screen is rendered three times after each command, with the mouse at -1, -1 and
            // a partial tick of 0, whereas the game renders every frame at the real mouse
            // position.
            screen.m_6305_(new PoseStack(), -1, -1, 0.0F);
        }
        List<String> frame = new ArrayList<>();
        frame.add("[screen " + screen.getClass().getSimpleName() + ": " + screen.getTitle().getString() + "]");
        frame.addAll(GuiComponent.FRAME);
        return frame;
    }

    /** Saves the world and stops it. */
    @Override
    public void close() throws IOException {
        // Only each player's inventory and selected slot, the block states with their properties,
        // and the entity tags are written, as JSON in world.json; the game saves in its own NBT
        // formats and keeps much more, such as player position and block entity contents.
        List<SavedPlayer> savedPlayers = new ArrayList<>();
        players.forEach((name, player) -> {
            List<SavedStack> items = new ArrayList<>();
            for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
                ItemStack stack = player.m_150109_().m_8020_(slot);
                if (!stack.m_41619_()) {
                    items.add(new SavedStack(slot, ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString(), stack.m_41613_(), stack.m_41784_().values));
                }
            }
            savedPlayers.add(new SavedPlayer(name, player.m_150109_().selected, items));
        });
        List<SavedBlock> blocks = new ArrayList<>();
        serverLevel.getBlocks().forEach((pos, state) -> {
            Map<String, String> properties = new LinkedHashMap<>();
            state.getValues().forEach((property, value) -> properties.put(property.getName(), nameOf(property, value)));
            blocks.add(new SavedBlock(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString(), properties));
        });
        List<SavedEntity> entities = new ArrayList<>();
        for (Entity entity : serverLevel.entities) {
            entities.add(new SavedEntity(ForgeRegistries.ENTITIES.getKey(entity.getType()).toString(), entity.save().values));
        }
        Files.writeString(worldFile, GSON.toJson(new SavedWorld(player().getName(), savedPlayers, blocks, entities)));
        ServerLifecycleHooks.handleServerStopping(server);
        minecraft.m_91152_(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String nameOf(Property property, Comparable value) {
        return property.getName(value);
    }

    /** Puts back what the world folder holds, and gives the name of the player who played last. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private String loadWorld() {
        if (!Files.exists(worldFile)) {
            return "Steve";
        }
        SavedWorld world;
        try {
            world = GSON.fromJson(Files.readString(worldFile), SavedWorld.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (SavedPlayer saved : world.players()) {
            Player player = new Player(serverLevel, saved.name());
            for (SavedStack item : saved.items()) {
                ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.item())), item.count());
                stack.m_41784_().values.putAll(item.tag());
                player.m_150109_().setItem(item.slot(), stack);
            }
            player.m_150109_().selected = saved.selected();
            players.put(saved.name(), player);
        }
        for (SavedBlock saved : world.blocks()) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(saved.block()));
            BlockState state = block.m_49966_();
            for (Map.Entry<String, String> property : saved.properties().entrySet()) {
                Property p = block.getStateDefinition().getProperty(property.getKey());
                state = state.m_61124_(p, (Comparable) p.getValue(property.getValue()).orElseThrow());
            }
            for (Level level : List.of(clientLevel, serverLevel)) {
                level.setBlock(new BlockPos(saved.x(), saved.y(), saved.z()), state);
            }
        }
        for (SavedEntity saved : world.entities()) {
            Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(saved.type())).create(serverLevel);
            CompoundTag tag = new CompoundTag();
            tag.values.putAll(saved.tag());
            entity.load(tag);
            serverLevel.addFreshEntity(entity);
        }
        return world.player();
    }
}
