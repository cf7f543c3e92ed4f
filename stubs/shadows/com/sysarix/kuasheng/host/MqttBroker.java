// Stands in for the company's MQTT broker that the location SDK reports to (com.sysarix.net.mqtt.MQTTManager): the served Moquette broker on a free port of 127.0.0.1, keeping what each topic received.
package com.sysarix.kuasheng.host;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One broker per class loader, started on first use as the gateway stand-in is; the SDK reaches it
 * through its MQTT address setting ({@code SpUtil.saveMqttServiceUrl}). {@link #published(String)}
 * is what the clients published on a topic, {@link #send(String, String)} a message the server
 * side publishes to the subscribers of a topic.
 */
public final class MqttBroker {

    private static MqttBroker shared;

    private final Server server = new Server();
    private final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> subscribed = ConcurrentHashMap.newKeySet();
    private String url;

    private MqttBroker() {
    }

    public static synchronized MqttBroker shared() throws IOException {
        if (shared == null) {
            MqttBroker broker = new MqttBroker();
            broker.start();
            Runtime.getRuntime().addShutdownHook(new Thread(broker.server::stopServer));
            shared = broker;
        }
        return shared;
    }

    private void start() throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(config), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "kept-messages";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribed.add(msg.getTopicFilter());
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                messages.add(new String[]{msg.getTopicName(), msg.getPayload().toString(StandardCharsets.UTF_8)});
                super.onPublish(msg);
            }
        }));
        url = "tcp://127.0.0.1:" + port;
    }

    /** The address the SDK's setting takes, e.g. {@code tcp://127.0.0.1:40123}. */
    public String url() {
        return url;
    }

    /** The payloads published on a topic, oldest first. */
    public List<String> published(String topic) {
        List<String> result = new ArrayList<>();
        synchronized (messages) {
            for (String[] m : messages) {
                if (m[0].equals(topic)) {
                    result.add(m[1]);
                }
            }
        }
        return result;
    }

    /** Whether a client has subscribed to the topic (what is sent before reaches no one, as on the server). */
    public boolean subscribed(String topic) {
        return subscribed.contains(topic);
    }

    /** Publishes a payload to the clients subscribed to a topic, as the server side does. */
    public void send(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build(), "server");
    }
}
