#!/usr/bin/env python3
"""Writes DaggerAppApplication_HiltComponents_SingletonC, the Hilt component Hilt_AppApplication builds.

Dagger's processor can't run over this tree: its Hilt_* bases and other generated files are
already there, and R8 has removed the annotations it reads (@InstallIn, @Provides on most modules,
the qualifiers of the runtime DataModule, @Singleton, @AssistedInject). So this script reads the
sources in the build, that is src/main/java and stubs/ minus build/excluded/ as build/StageSources.java
reads them, and writes the component that Dagger would write for Hilt in fast-init style. It wires
every Hilt_X entry point (through its X_GeneratedInjector and @Inject fields), every @HiltViewModel
(the map keyed by the *_HiltModules_*_LazyMapKey names), every @EntryPoint, the @Inject
constructors, the AssistedFactory interfaces and the module objects (AppRepositoryModule, the sport
SDK's DataModule/AppModule/SharedPreferencesModule, the runtime DataModule, as their *Factory files
name them). Types with no binding get a no-argument constructor when they have one (the stripped
@Inject constructor()). *SharedEvents classes, types read through a SingletonComponent entry
point and the runtime DataModule's bindings are held once. Run it from the worktree root when the sources change (`python3 build/hilt/gen_component.py`,
`--all` to write it for the whole tree); it prints what it could not bind, and classes that need such
a binding are left out of the component.
"""
import os, re, sys, fnmatch

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
SRCS = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]
OUT = os.path.join(ROOT, 'src/main/java/com/welvarix/php/yahu/DaggerAppApplication_HiltComponents_SingletonC.java')
PKG = 'com.welvarix.php.yahu'
ALL = '--all' in sys.argv

# ---------------------------------------------------------------- which sources are in the build
def glob_re(g):
    r, i = '', 0
    while i < len(g):
        c = g[i]
        if g.startswith('**', i): r += '.*'; i += 2; continue
        if c == '*': r += '[^/]*'
        elif c == '?': r += '[^/]'
        elif c == '{':
            j = g.index('}', i); r += '(' + '|'.join(re.escape(x) for x in g[i+1:j].split(',')) + ')'; i = j
        else: r += re.escape(c)
        i += 1
    return re.compile(r + r'\Z')

def rules():
    d = os.path.join(ROOT, 'build/excluded'); out = []
    for f in sorted(os.listdir(d)):
        if not f.endswith('.txt'): continue
        for l in open(os.path.join(d, f)):
            l = re.sub('#.*', '', l).strip()
            if l: out.append((l.startswith('+'), glob_re(l[1:].strip() if l.startswith('+') else l)))
    return out

RULES = [] if ALL else rules()
def included(rel):
    keep = True
    for inc, rx in RULES:
        if rx.match(rel): keep = inc
    return keep

FILES = {}   # rel -> text
for src in SRCS:
    if not os.path.isdir(src): continue
    for dp, dn, fn in os.walk(src):
        for f in fn:
            if not (f.endswith('.kt') or f.endswith('.java')): continue
            p = os.path.join(dp, f); rel = os.path.relpath(p, src)
            if rel == os.path.relpath(OUT, SRCS[0]): continue
            if included(rel): FILES[rel] = open(p, encoding='utf-8', errors='replace').read()

# ---------------------------------------------------------------- a light index of the classes
def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group(0).count('\n'), s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)

class Src:
    def __init__(self, rel, text):
        self.rel, self.kt = rel, rel.endswith('.kt')
        self.text = strip_comments(text)
        m = re.search(r'^\s*package\s+([\w.]+)', self.text, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports, self.stars = {}, []
        for m in re.finditer(r'^\s*import\s+([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', self.text, re.M):
            if m.group(2): self.stars.append(m.group(1))
            else: self.imports[m.group(3) or m.group(1).split('.')[-1]] = m.group(1)

SRC = [Src(r, t) for r, t in FILES.items()]
CLASSES = {}   # fqn -> (Src, decl match start, kind)
BYPKG = {}     # (pkg, simple or Outer.Inner) -> fqn
DECL = re.compile(r'\b(class|interface|object)\s+(\w+)')

def block_end(t, i):
    """index after the brace block opening at or after i"""
    j = t.find('{', i)
    if j < 0: return len(t)
    d = 0
    for k in range(j, len(t)):
        if t[k] == '{': d += 1
        elif t[k] == '}':
            d -= 1
            if d == 0: return k + 1
    return len(t)

def index(s):
    t = s.text
    stack = []   # (name, end)
    for m in DECL.finditer(t):
        line_start = t.rfind('\n', 0, m.start()) + 1
        pre = t[line_start:m.start()]
        if re.search(r'["\'(=.]|\bfun\b|\breturn\b|::\s*$', pre): continue
        if m.group(1) == 'object' and re.search(r'\bcompanion\s*$', pre): continue
        while stack and stack[-1][1] <= m.start(): stack.pop()
        name = '.'.join([x[0] for x in stack] + [m.group(2)])
        fqn = (s.pkg + '.' if s.pkg else '') + name
        CLASSES[fqn] = (s, m.start(), m.group(1), pre)
        BYPKG[(s.pkg, name)] = fqn
        # body end: the class header may hold a parenthesised constructor before '{'
        nb = t.find('{', m.end()); nl = re.search(r'\n\s*\n|\n\s*(?:@|class|fun|val|private|internal|data|abstract|open|interface|object)\b', t[m.end():])
        end = block_end(t, m.end()) if nb >= 0 and (nl is None or nb < m.end() + nl.start() or header_continues(t, m.end(), nb)) else m.end()
        stack.append((m.group(2), end))

def header_continues(t, a, b):
    seg = t[a:b]
    depth = 0
    for ch in seg:
        if ch in '(<': depth += 1
        elif ch in ')>': depth -= 1
    return depth == 0 and not re.search(r'\n\s*\n', seg)

for s in SRC: index(s)

KT_BUILTIN = {'String': 'java.lang.String', 'Int': 'int', 'Long': 'long', 'Boolean': 'boolean', 'Float': 'float',
              'Double': 'double', 'Any': 'java.lang.Object', 'List': 'java.util.List', 'Map': 'java.util.Map',
              'Set': 'java.util.Set', 'MutableList': 'java.util.List', 'Unit': 'void'}
BOXED = {'int': 'java.lang.Integer', 'long': 'java.lang.Long', 'boolean': 'java.lang.Boolean',
         'float': 'java.lang.Float', 'double': 'java.lang.Double'}

def resolve(name, s, ctx=None):
    """simple or dotted name in source s (inside class ctx fqn) -> fqn or None"""
    if '.' in name:   # a qualified name: the longest prefix that is a class
        parts = name.split('.')
        for k in range(len(parts), 0, -1):
            if '.'.join(parts[:k]) in CLASSES: return name
    head, _, rest = name.partition('.')
    cand = None
    if ctx:   # nested classes of the enclosing classes
        parts = ctx.split('.')
        while len(parts) > len(s.pkg.split('.')) if s.pkg else parts:
            f = '.'.join(parts) + '.' + head
            if f in CLASSES: cand = f; break
            parts = parts[:-1]
    if not cand and head in s.imports: cand = s.imports[head]
    if not cand and (s.pkg, head) in BYPKG: cand = BYPKG[(s.pkg, head)]
    if not cand:
        for st in s.stars:
            if st + '.' + head in CLASSES: cand = st + '.' + head; break
    if not cand and s.kt and head in KT_BUILTIN and not rest: return KT_BUILTIN[head]
    if not cand and head in ('String', 'Object', 'Integer', 'Long', 'Boolean'): cand = 'java.lang.' + head
    if not cand: return None
    return cand + ('.' + rest if rest else '')

def split_top(s, sep=','):
    out, d, cur = [], 0, ''
    for ch in s:
        if ch in '(<[{': d += 1
        elif ch in ')>]}': d -= 1
        if ch == sep and d == 0: out.append(cur); cur = ''
        else: cur += ch
    if cur.strip(): out.append(cur)
    return out

class T:
    """a Java type: raw fqn + type args"""
    def __init__(self, raw, args=()): self.raw, self.args = raw, list(args)
    def java(self):
        r = self.raw
        return r + ('<' + ', '.join(a.java() for a in self.args) + '>' if self.args else '')
    def key(self): return self.java()

def parse_type(txt, s, ctx=None):
    txt = re.sub(r'@\w+(\([^)]*\))?', '', txt).strip().rstrip('?').strip()
    txt = re.sub(r'^(out|in)\s+', '', txt)
    m = re.match(r'([\w.]+)\s*(?:<(.*)>)?\s*\??$', txt, re.S)
    if not m: return None
    raw = resolve(m.group(1), s, ctx)
    if raw is None: return None
    args = []
    if m.group(2):
        for a in split_top(m.group(2)):
            a = a.strip()
            if a == '*': args.append(T('?'))
            else:
                at = parse_type(a, s, ctx)
                if at is None: return None
                args.append(T(BOXED.get(at.raw, at.raw), at.args))
    return T(raw, args)

def paren(t, i):
    """text inside the parenthesis opening at t[i]"""
    d = 0
    for k in range(i, len(t)):
        if t[k] == '(': d += 1
        elif t[k] == ')':
            d -= 1
            if d == 0: return t[i+1:k], k + 1
    return t[i+1:], len(t)

QUAL = re.compile(r'@(?:param:)?(Named)\s*\(\s*("?[\w.]+"?)\s*\)|@(?:param:)?(\w+)')
NOT_QUAL = {'JvmField', 'JvmStatic', 'Suppress', 'SuppressLint', 'NonNull', 'Nullable', 'Inject', 'Provides',
            'Singleton', 'JvmSuppressWildcards', 'UnsafeVariance', 'Override', 'param', 'set', 'field', 'get'}

def quals(txt):
    q = None
    for m in QUAL.finditer(txt):
        if m.group(1): q = 'Named:' + m.group(2).strip('"')
        elif m.group(3) not in NOT_QUAL: q = 'Q:' + m.group(3)
    return q

class Dep:
    def __init__(self, t, q=None, wrap=None, name=''):
        self.t, self.q, self.wrap, self.name = t, q, wrap, name   # wrap: None | 'Lazy' | 'Provider'
    def key(self): return (self.t.key(), self.q)

def parse_params(txt, s, ctx, kt=True):
    deps = []
    for p in split_top(txt):
        p = p.strip()
        if not p: continue
        if kt:
            m = re.match(r'((?:@[\w:]+(?:\([^)]*\))?\s*)*)(?:(?:private|protected|internal|public|override|open)\s+)*(?:val|var)?\s*(\w+)\s*:\s*(.*?)(\s*=.*)?$', p, re.S)
            if not m: return None
            ann, name, ty = m.group(1), m.group(2), m.group(3)
        else:
            m = re.match(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:final\s+)?(.*?)\s+(\w+)$', p, re.S)
            if not m: return None
            ann, ty, name = m.group(1), m.group(2), m.group(3)
        q = quals(ann)
        t = parse_type(ty, s, ctx)
        if t is None: return None
        wrap = None
        if t.raw in ('dagger.Lazy', 'javax.inject.Provider', 'dagger.internal.Provider') and t.args:
            wrap = 'Lazy' if t.raw == 'dagger.Lazy' else 'Provider'; t = t.args[0]
        deps.append(Dep(t, q, wrap, name))
    return deps

# ---------------------------------------------------------------- bindings
BIND = {}       # (typekey, qual) -> binding dict
PROBLEMS = []

def add(key, b):
    if key not in BIND: BIND[key] = b

def kt_ctor(fqn):
    """primary or secondary constructors of a Kotlin/Java class: list of (inject?, params text or None)"""
    s, pos, kind, pre = CLASSES[fqn]
    t = s.text; simple = fqn.split('.')[-1]
    out = []
    if s.kt:
        m = re.compile(r'\b' + kind + r'\s+' + re.escape(simple) + r'\b\s*(<[^>]*(?:<[^>]*>[^>]*)*>)?\s*((?:@\w+(?:\([^)]*\))?\s*)*(?:(?:private|internal|public|protected)\s+)?(?:constructor\s*)?)?\(').match(t, pos)
        if m:
            inner, _ = paren(t, m.end() - 1)
            out.append(('@Inject' in (m.group(2) or ''), inner, 'private' in (m.group(2) or '')))
        elif kind == 'class':
            out.append((False, '', False))   # implicit no-arg constructor, if no secondary says otherwise
        end = block_end(t, pos)
        body = t[pos:end]
        for mm in re.finditer(r'((?:@\w+\s*)*)(?:(?:private|internal|public|protected)\s+)?constructor\s*\(', body):
            if mm.start() < (m.end() - pos if m else 0): continue
            inner, _ = paren(body, mm.end() - 1)
            out.append(('@Inject' in mm.group(1), inner, 'private' in mm.group(0)))
    else:
        end = block_end(t, pos); body = t[pos:end]
        found = False
        for mm in re.finditer(r'((?:@\w+\s*)*)((?:public|protected|private)\s+)?' + re.escape(simple) + r'\s*\(', body):
            found = True
            inner, _ = paren(body, mm.end() - 1)
            out.append(('@Inject' in mm.group(1), inner, (mm.group(2) or '').strip() == 'private'))
        if not found and kind == 'class': out.append((False, '', False))
    return out

def abstract(fqn):
    s, pos, kind, pre = CLASSES[fqn]
    return kind != 'class' or 'abstract' in pre or 'sealed' in pre

def ctor_binding(fqn, need_inject=True, any_ctor=False):
    if fqn not in CLASSES or abstract(fqn): return None
    s = CLASSES[fqn][0]
    for inj, inner, priv in kt_ctor(fqn):
        if priv: continue
        if need_inject and not inj: continue
        if not need_inject and not any_ctor and inner.strip(): continue
        deps = parse_params(inner, s, fqn, s.kt)
        if deps is None: PROBLEMS.append('cannot read the constructor of ' + fqn); return None
        return {'kind': 'ctor', 'cls': fqn, 'deps': deps, 'inferred': not inj}
    return None

# @Inject constructors
INJECT_CLASSES = []
for fqn, (s, pos, kind, pre) in list(CLASSES.items()):
    if kind == 'class' and '@Inject' in s.text:
        b = ctor_binding(fqn)
        if b: INJECT_CLASSES.append(fqn); add((fqn, None), b)

# module objects: (object fqn, which functions are providers)
def module_funs(fqn, pred):
    if fqn not in CLASSES: return
    s, pos, kind, pre = CLASSES[fqn]
    t = s.text; end = block_end(t, pos); body = t[pos:end]
    for m in re.finditer(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)fun\s+(\w+)\s*\(', body):
        name = m.group(2)
        if not pred(name, m.group(1)): continue
        line_start = body.rfind('\n', 0, m.start()) + 1
        if re.search(r'\b(private|internal)\b', body[line_start:m.start()] + m.group(1)): continue
        inner, k = paren(body, m.end() - 1)
        rm = re.match(r'\s*:\s*([\w.]+(?:<[^=\n{]*>)?\??)', body[k:])
        if not rm: continue
        rt = parse_type(rm.group(1), s, fqn)
        deps = parse_params(inner, s, fqn)
        if rt is None or deps is None: PROBLEMS.append('cannot read %s.%s' % (fqn, name)); continue
        q = quals(m.group(1))
        yield name, rt, q, deps, rm.group(1).endswith('?')

# qualifiers R8 dropped from the runtime DataModule, restored from its *Factory file names
RUNTIME_HINTS = {
    'createGson': 'Named:Gson',   # the runtime's own Gson, apart from the sdk's unqualified one
    'createProductRetrofit': ('Named:CipherConverterService', [None, 'Named:Gson']),
    'createGsonRetrofit': ('Named:GsonConverterService', [None, 'Named:Gson']),
    'createFriendRetrofit': ('Named:MomentCipherConverterService', [None, 'Named:Gson']),
    'createAppCipherApi': ('Named:AppApiCipherConverter', ['Named:CipherConverterService']),
    'createAppGsonApi': ('Named:AppApiGsonConverter', ['Named:GsonConverterService']),
    'createMomentCipherApi': ('Named:MomentApiCipherConverter', ['Named:MomentCipherConverterService']),
    'createServiceLocator': (None, [None, 'Named:AppApiCipherConverter', 'Named:AppApiGsonConverter', 'Named:MomentApiCipherConverter', None, None]),
}
SDK_APP_HINTS = {   # sdk AppModule: its Lazy<Retrofit> and its result, as DataModule.provideServiceLocator names them
    'provideAppApiGsonConverter': ('Named:AppApiGsonConverter', ['Named:GsonConverterForAppRetrofit']),
    'provideAppApiAESConverter': ('Named:AppApiAESConverter', ['Named:AESConverterForAppRetrofit']),
}

def const_names(q):
    return q

def add_module(fqn, pred, hints=None, once=()):
    for name, rt, q, deps, nullable in module_funs(fqn, pred) or ():
        h = (hints or {}).get(name)
        if isinstance(h, str): q = h
        elif h:
            q = h[0] or q
            for d, hq in zip(deps, h[1]):
                if hq: d.q = hq
        add((rt.key(), q), {'kind': 'provides', 'module': fqn, 'fun': name, 'deps': deps, 'type': rt, 'once': name in once})

add_module('com.welvarix.php.yahu.di.AppRepositoryModule', lambda n, a: n.startswith('provide'))
add_module('com.welvarix.sport.sdk.core.dagger.DataModule', lambda n, a: '@Provides' in a)
add_module('com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule', lambda n, a: '@Provides' in a)
add_module('com.welvarix.sport.sdk.core.dagger.AppModule', lambda n, a: n.startswith('provide'), SDK_APP_HINTS)
_rt_calls = set()
for rel, txt in FILES.items():
    if rel.startswith('com/norvonor/runtime/components/dagger/DataModule_'):
        _rt_calls |= set(re.findall(r'DataModule\.(?:INSTANCE|instance)\.(\w+)\(', txt))
# the runtime DataModule's providers were @Singleton (R8 dropped it): its QYApp and locator are kept once by QYApp.init
# and getOrCreateServiceLocator, and its Retrofits share one client and one Gson, so what its factories name is held once
add_module('com.norvonor.runtime.components.dagger.DataModule', lambda n, a: n in _rt_calls or n.startswith('create'), RUNTIME_HINTS, _rt_calls)

# AssistedFactory interfaces nested in the class they build
for fqn, (s, pos, kind, pre) in list(CLASSES.items()):
    if kind == 'interface' and fqn.endswith('.AssistedFactory'):
        outer = fqn[:-len('.AssistedFactory')]
        body = s.text[pos:block_end(s.text, pos)]
        m = re.search(r'fun\s+(\w+)\s*\(', body)
        if not m or outer not in CLASSES: continue
        inner, k = paren(body, m.end() - 1)
        params = parse_params(inner, s, fqn)
        if params is None: continue
        add((fqn, None), {'kind': 'assisted', 'cls': outer, 'fun': m.group(1), 'params': params})

# SharedEvents buses and the Hilt instances
SINGLETON_TYPES = set()
for fqn in CLASSES:
    if fqn.endswith('SharedEvents') and CLASSES[fqn][2] == 'class': SINGLETON_TYPES.add(fqn)

# ---------------------------------------------------------------- entry points of the tree
def hilt_bases():
    out = []
    for rel, txt in FILES.items():
        b = os.path.basename(rel)
        if not (b.startswith('Hilt_') and b.endswith('.java')) or b == 'Hilt_AppApplication.java': continue
        pkg = rel[:-len(b) - 1].replace('/', '.')
        x = b[5:-5]
        inj = '%s.%s_GeneratedInjector' % (pkg, x)
        if inj not in CLASSES or pkg + '.' + x not in CLASSES: continue
        kind = 'fragment' if 'FragmentComponentManager' in txt else 'activity'
        out.append((kind, pkg + '.' + x, inj))
    return sorted(out)

def injector_method(inj):
    s, pos, kind, pre = CLASSES[inj]
    m = re.search(r'void\s+(\w+)\s*\(\s*([\w.]+)', s.text[pos:])
    return m.group(1)

def members_injector(fqn):
    """the tree's X_MembersInjector of fqn: list of (field, Dep, static method)"""
    mi = fqn + '_MembersInjector'
    if mi not in CLASSES: return []
    s = CLASSES[mi][0]; out = []
    for m in re.finditer(r'static\s+void\s+(\w+)\s*\(\s*[\w.]+\s+(\w+)\s*,\s*([\w.<>, ]+?)\s+(\w+)\s*\)\s*\{([^}]*)\}', s.text):
        f = re.search(re.escape(m.group(2)) + r'\.(\w+)\s*=\s*' + re.escape(m.group(4)), m.group(5))
        t = parse_type(m.group(3), s, mi)
        if f and t: out.append((f.group(1), Dep(t, None, None, f.group(1)), mi + '.' + m.group(1)))
    return out

def inject_fields(fqn):
    """@Inject fields of fqn and its superclasses in the build: list of (field, Dep, members injector method or None),
    the topmost superclass's first, in the order Dagger injects them"""
    groups = []
    seen = set()
    while fqn in CLASSES and fqn not in seen:
        seen.add(fqn)
        mi = members_injector(fqn)
        out = []
        groups.insert(0, out)
        out.extend(mi)
        s, pos, kind, pre = CLASSES[fqn]
        body = s.text[pos:block_end(s.text, pos)]
        if s.kt:
            for m in re.finditer(r'@Inject\s+((?:@[\w:]+(?:\([^)]*\))?\s*)*)(?:(?:public|internal|protected)\s+)?(?:lateinit\s+)?var\s+(\w+)\s*:\s*([^=\n]+)', body):
                t = parse_type(m.group(3).strip(), s, fqn)
                if t is None: PROBLEMS.append('cannot read field %s.%s' % (fqn, m.group(2))); continue
                d = Dep(t, quals(m.group(1)), None, m.group(2))
                if t.raw == 'dagger.Lazy': d = Dep(t.args[0], d.q, 'Lazy', m.group(2))
                if not any(x[0] == m.group(2) for x in mi): out.append((m.group(2), d, None))
        else:
            for m in re.finditer(r'@Inject\s+((?:@[\w.]+(?:\([^)]*\))?\s*)*)(?:public\s+|protected\s+)?([\w.<>, ]+?)\s+(\w+)\s*;', body):
                t = parse_type(m.group(2), s, fqn)
                if t is None: continue
                if not any(x[0] == m.group(3) for x in mi): out.append((m.group(3), Dep(t, quals(m.group(1)), None, m.group(3)), None))
        # superclass
        hdr = s.text[pos:s.text.find('{', pos) if s.text.find('{', pos) > 0 else pos + 200]
        m = re.search(r'extends\s+([\w.]+)', hdr) if not s.kt else re.search(r'\)?\s*:\s*([\w.]+)', hdr[hdr.find(fqn.split('.')[-1]):])
        nxt = resolve(m.group(1), s, fqn) if m else None
        fqn = nxt
    return [f for g in groups for f in g]

def entry_points():
    out = []   # (component, iface fqn, [(java method, Dep)])
    for fqn, (s, pos, kind, pre) in CLASSES.items():
        if kind != 'interface': continue
        head = s.text[max(0, pos - 300):pos]
        if '@EntryPoint' not in head[head.rfind('}') + 1:] and '@EntryPoint' not in head.split('\n\n')[-1] \
                and fqn not in SINGLETONC_SUPER: continue
        m = re.search(r'@InstallIn\s*\(\s*(\w+)', head)
        comp = m.group(1) if m else 'SingletonComponent'
        body = s.text[pos:block_end(s.text, pos)]
        meths = []
        for mm in re.finditer(r'((?:@[\w.]+(?:\([^)]*\))?\s*)*)\b(val|fun)\s+(\w+)\s*(\(\s*\))?\s*:\s*([\w.<>?, ]+)', body):
            t = parse_type(mm.group(5).strip(), s, fqn)
            if t is None: continue
            jn = mm.group(3) if mm.group(2) == 'fun' else 'get' + mm.group(3)[0].upper() + mm.group(3)[1:]
            meths.append((jn, Dep(t, quals(mm.group(1)))))
        out.append((comp, fqn, meths))
    return sorted(out)

def view_models():
    out = []
    for fqn, (s, pos, kind, pre) in CLASSES.items():
        if kind == 'class' and '@HiltViewModel' in s.text[max(0, pos - 300):pos]:
            pkg = fqn.rsplit('.', 1)[0]; simple = fqn.split('.')[-1]
            km = '%s.%s_HiltModules_BindsModule_Binds_LazyMapKey' % (pkg, simple)
            kk = '%s.%s_HiltModules_KeyModule_Provide_LazyMapKey' % (pkg, simple)
            kmod = '%s.%s_HiltModules$KeyModule' % (pkg, simple)
            b = BIND.get((fqn, None)) or ctor_binding(fqn, False, True)
            if b is None: PROBLEMS.append('no @Inject constructor for view model ' + fqn); continue
            out.append((fqn, b, km if km in CLASSES else None, kk if kk in CLASSES else None, kmod if kmod in CLASSES else None))
    return sorted(out, key=lambda x: x[0])

# ---------------------------------------------------------------- code generation
LEVELS = ['singleton', 'retained', 'activity', 'fragment', 'view', 'viewfrag', 'viewmodel', 'service']
# what each level may read of its own, and which level each instance belongs to
LOCAL = {
    ('android.app.Application', None): ('singleton', 'ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)'),
    ('android.content.Context', 'Q:ApplicationContext'): ('singleton', 'ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)'),
    ('android.content.Context', None): ('singleton', 'ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)'),
    ('android.app.Activity', None): ('activity', 'activity'),
    ('androidx.fragment.app.FragmentActivity', None): ('activity', 'ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity)'),
    ('androidx.fragment.app.Fragment', None): ('fragment', 'fragment'),
    ('androidx.lifecycle.SavedStateHandle', None): ('viewmodel', 'savedStateHandle'),
    ('dagger.hilt.android.ViewModelLifecycle', None): ('viewmodel', 'viewModelLifecycle'),
}
PARENT = {'retained': 'singleton', 'activity': 'retained', 'fragment': 'activity', 'view': 'activity',
          'viewfrag': 'fragment', 'viewmodel': 'retained', 'service': 'singleton', 'singleton': None}
IMPL = {'singleton': 'singletonCImpl', 'retained': 'activityRetainedCImpl', 'activity': 'activityCImpl',
        'fragment': 'fragmentCImpl', 'view': 'viewCImpl', 'viewfrag': 'viewWithFragmentCImpl',
        'viewmodel': 'viewModelCImpl', 'service': 'serviceCImpl'}
def chain(level):
    out = []
    while level: out.append(level); level = PARENT[level]
    return out

class Gen:
    def __init__(self):
        self.missing = {}     # key -> set of users
        self.singletons = {}  # key -> (field name, type java, expr)
        self.level_of = {}

    def level(self, key, stack=()):
        """lowest component level whose graph can build key (None if it can't be bound)"""
        if key in self.level_of: return self.level_of[key]
        if key in stack: return None
        if key in LOCAL: lv = LOCAL[key][0]
        else:
            b = self.binding(key)
            if b is None: return None
            lv = 'singleton'
            for d in self.deps_of(b):
                dl = self.level(d.key(), stack + (key,))
                if dl is None: self.level_of[key] = None; return None
                lv = deeper(lv, dl)
        self.level_of[key] = lv
        return lv

    def binding(self, key):
        b = BIND.get(key)
        if b is None and key[1] is None and key[0] in CLASSES:
            b = ctor_binding(key[0], False)
            if b: BIND[key] = b
        return b

    def deps_of(self, b):
        return b.get('deps', []) if b['kind'] != 'assisted' else []

    def expr(self, dep, here, user):
        """Java expression for a dependency, inside the impl of level `here`"""
        key = dep.key()
        lv = self.level(key)
        if lv is None or lv not in chain(here):
            self.missing.setdefault(key, set()).add(user)
            return None
        if dep.wrap:
            inner = self.provider(key, lv, here, user)
            if inner is None: return None
            return ('DoubleCheck.lazy(%s)' if dep.wrap == 'Lazy' else '%s') % inner
        return self.instance(key, lv, here, user)

    def ref(self, lv, here):
        return 'this' if lv == here else IMPL[lv]

    def instance(self, key, lv, here, user):
        if key in LOCAL:
            e = LOCAL[key][1]
            return e if lv == here else '%s.%s' % (IMPL[lv], e) if not e.startswith('Application') else e.replace('applicationContextModule', IMPL['singleton'] + '.applicationContextModule')
        b = self.binding(key)
        if self.once(key):
            name = self.single(key, b, user)
            return '%s.%s.get()' % (IMPL['singleton'], name) if name else None
        return self.build(b, key, lv, here, user)

    def build(self, b, key, lv, here, user):
        if b['kind'] == 'assisted':
            ps = ', '.join('%s %s' % (p.t.java(), p.name) for p in b['params'])
            args = ', '.join(p.name for p in b['params'])
            return ('new %s() { @Override public %s %s(%s) { return new %s(%s); } }'
                    % (key[0], b['cls'], b['fun'], ps, b['cls'], args))
        args = []
        for d in b['deps']:
            e = self.expr(d, here, user)
            if e is None: return None
            args.append(e)
        if b['kind'] == 'ctor':
            return 'new %s(%s)' % (b['cls'], ', '.join(args))
        return '%s.INSTANCE.%s(%s)' % (b['module'], b['fun'], ', '.join(args))

    def once(self, key):
        return key[0] in SINGLETON_TYPES or key in SINGLETON_KEYS or (self.binding(key) or {}).get('once')

    def provider(self, key, lv, here, user):
        if self.once(key):
            name = self.single(key, self.binding(key), user)
            return '%s.%s' % (IMPL['singleton'], name) if name else None
        e = self.instance(key, lv, here, user)
        if e is None: return None
        return '(Provider<%s>) () -> %s' % (BOXED.get(key[0], key[0]), e)

    def single(self, key, b, user):
        if key in self.singletons: return self.singletons[key][0]
        name = re.sub(r'\W', '', key[0].split('.')[-1])
        name = name[0].lower() + name[1:] + 'Provider' + ('' if key[1] is None else str(len(self.singletons)))
        self.singletons[key] = (name, None, None)
        e = self.build(b, key, 'singleton', 'singleton', user) if b else None
        if e is None:
            del self.singletons[key]
            return None
        self.singletons[key] = (name, key[0], e)
        return name

def deeper(a, b):
    if a == b: return a
    if a in chain(b): return b
    if b in chain(a): return a
    return None   # siblings: the view model and the activity levels never meet

SINGLETON_KEYS = set()

def assign(field, e, mi):
    return '      %s(instance, %s);' % (mi, e) if mi else '      instance.%s = %s;' % (field, e)

def main():
    g = Gen()
    eps = entry_points()
    for comp, iface, meths in eps:
        if comp == 'SingletonComponent':
            for jn, d in meths: SINGLETON_KEYS.add(d.key())
    bases = hilt_bases()
    vms = view_models()
    w = []
    P = w.append
    # ---- entry point injections per level
    def injections(kind, fqn, inj, here):
        meth = injector_method(inj)
        fields = inject_fields(fqn)
        lines = []
        for f, d, mi in fields:
            e = g.expr(d, here, fqn)
            if e is None: return None, meth
            lines.append(assign(f, e, mi))
        return lines, meth
    # gather
    levels_ifaces = {lv: [] for lv in LEVELS}
    levels_methods = {lv: [] for lv in LEVELS}
    left_out = []
    for kind, fqn, inj in bases:
        here = 'fragment' if kind == 'fragment' else 'activity'
        lines, meth = injections(kind, fqn, inj, here)
        if lines is None: left_out.append(fqn); continue
        levels_ifaces[here].append(inj)
        levels_methods[here].append('    @Override\n    public void %s(%s instance) {\n%s    }\n' % (meth, fqn, ''.join(l + '\n' for l in lines)))
    # application
    app = 'com.welvarix.php.yahu.AppApplication'
    app_ok = app in CLASSES and 'com.welvarix.php.yahu.Hilt_AppApplication' in CLASSES
    if app_ok:
        lines = []
        for f, d, mi in inject_fields(app):
            e = g.expr(d, 'singleton', app)
            if e is None: left_out.append('%s.%s' % (app, f)); continue
            lines.append(assign(f, e, mi))
        levels_methods['singleton'].append('    @Override\n    public void inject(%s instance) {\n%s    }\n' % (app, ''.join(l + '\n' for l in lines)))
    # entry points
    for comp, iface, meths in eps:
        lv = {'SingletonComponent': 'singleton', 'ActivityRetainedComponent': 'retained', 'ActivityComponent': 'activity',
              'FragmentComponent': 'fragment', 'ViewModelComponent': 'viewmodel', 'ServiceComponent': 'service'}.get(comp, 'singleton')
        body = []
        for jn, d in meths:
            e = g.expr(d, lv, iface)
            if e is None: body = None; break
            body.append('    @Override\n    public %s %s() {\n      return %s;\n    }\n' % (d.t.java(), jn, e))
        if body is None: left_out.append(iface); continue
        levels_ifaces[lv].append(iface); levels_methods[lv].extend(body)
    # view models
    vm_entries = []
    for fqn, b, km, kk, kmod in vms:
        e = g.build(b, (fqn, None), 'viewmodel', 'viewmodel', fqn)
        if e is None: left_out.append(fqn); continue
        key = '%s.%s' % (km, key_field(km)) if km else '"%s"' % fqn
        kkey = '%s.%s' % (kk, key_field(kk)) if kk else key
        kval = '%s.provide()' % kmod if kmod else 'true'
        vm_entries.append((fqn, e, key, kkey, kval))
    return g, bases, levels_ifaces, levels_methods, vm_entries, left_out, app_ok

def emit(g, levels_ifaces, levels_methods, vm_entries, app_ok):
    o = []
    P = o.append
    P('package %s;\n' % PKG)
    P('import android.app.Activity;\nimport android.app.Service;\nimport android.view.View;\nimport androidx.fragment.app.Fragment;\nimport androidx.lifecycle.SavedStateHandle;\nimport androidx.lifecycle.ViewModel;')
    P('import dagger.hilt.android.ActivityRetainedLifecycle;\nimport dagger.hilt.android.ViewModelLifecycle;')
    P('import dagger.hilt.android.components.ActivityComponent;\nimport dagger.hilt.android.components.ActivityRetainedComponent;\nimport dagger.hilt.android.components.FragmentComponent;\nimport dagger.hilt.android.components.ServiceComponent;\nimport dagger.hilt.android.components.ViewComponent;\nimport dagger.hilt.android.components.ViewModelComponent;\nimport dagger.hilt.android.components.ViewWithFragmentComponent;')
    P('import dagger.hilt.android.flags.FragmentGetContextFix;')
    P('import dagger.hilt.android.internal.builders.ActivityComponentBuilder;\nimport dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;\nimport dagger.hilt.android.internal.builders.FragmentComponentBuilder;\nimport dagger.hilt.android.internal.builders.ServiceComponentBuilder;\nimport dagger.hilt.android.internal.builders.ViewComponentBuilder;\nimport dagger.hilt.android.internal.builders.ViewModelComponentBuilder;\nimport dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;')
    P('import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;\nimport dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;\nimport dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;\nimport dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;')
    P('import dagger.hilt.android.internal.managers.ActivityComponentManager;\nimport dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;\nimport dagger.hilt.android.internal.managers.FragmentComponentManager;\nimport dagger.hilt.android.internal.managers.SavedStateHandleHolder;\nimport dagger.hilt.android.internal.managers.SavedStateHandleModule_ProvideSavedStateHandleFactory;\nimport dagger.hilt.android.internal.managers.ServiceComponentManager;\nimport dagger.hilt.android.internal.managers.ViewComponentManager;')
    P('import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;\nimport dagger.hilt.android.internal.modules.ApplicationContextModule;\nimport dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;\nimport dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;')
    P('import dagger.hilt.internal.GeneratedComponent;\nimport dagger.internal.DoubleCheck;\nimport dagger.internal.LazyClassKeyMap;\nimport dagger.internal.MapBuilder;\nimport dagger.internal.Preconditions;\nimport dagger.internal.Provider;\nimport java.util.Collections;\nimport java.util.Map;\nimport java.util.Set;\n')
    P('/**\n * The Hilt component of AppApplication, as Dagger writes it in fast-init style. Written by\n * build/hilt/gen_component.py from the sources in the build: run it again when the sources change.\n */')
    P('@SuppressWarnings({"unchecked", "rawtypes"})')
    P('public final class DaggerAppApplication_HiltComponents_SingletonC {')
    P('  private DaggerAppApplication_HiltComponents_SingletonC() {\n  }\n')
    P('  public static Builder builder() {\n    return new Builder();\n  }\n')
    P('  public static final class Builder {\n    private ApplicationContextModule applicationContextModule;\n\n    private Builder() {\n    }\n')
    P('    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {\n      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);\n      return this;\n    }\n')
    P('    public SingletonCImpl build() {\n      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);\n      return new SingletonCImpl(applicationContextModule);\n    }\n  }\n')
    # builders
    P('''  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }
''')
    def impls(lv):
        return ', '.join(lv_ for lv_ in levels_ifaces[lv])
    def extra(lv, base):
        return ', '.join([base] + levels_ifaces[lv])
    def methods(lv):
        return '\n'.join(levels_methods[lv])
    # view-with-fragment, view, fragment, activity
    P('  private static final class ViewWithFragmentCImpl implements %s {' % extra('viewfrag', 'ViewWithFragmentComponent, GeneratedComponent'))
    P('''    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
''' + methods('viewfrag') + '  }\n')
    P('  private static final class FragmentCImpl implements %s {' % extra('fragment', 'FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent'))
    P('''    private final Fragment fragment;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
''' + methods('fragment') + '  }\n')
    P('  private static final class ViewCImpl implements %s {' % extra('view', 'ViewComponent, GeneratedComponent'))
    P('''    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
''' + methods('view') + '  }\n')
    P('  private static final class ActivityCImpl implements %s {' % extra('activity', 'ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent'))
    P('''    private final Activity activity;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(%d)''' % len(vm_entries)
      + ''.join('\n          .put(%s, %s)' % (kk, kv) for _, _, _, kk, kv in vm_entries) + '''
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
''' + methods('activity') + '  }\n')
    # view model
    P('  private static final class ViewModelCImpl extends AppApplication_HiltComponents$ViewModelC%s {' % (' implements ' + impls('viewmodel') if levels_ifaces['viewmodel'] else ''))
    P('''    private final SavedStateHandle savedStateHandle;
    private final ViewModelLifecycle viewModelLifecycle;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ViewModelCImpl viewModelCImpl = this;
''')
    for i, (fqn, e, key, kkey, kval) in enumerate(vm_entries):
        P('    private Provider<ViewModel> vm%dProvider;' % i)
    P('''
    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.viewModelLifecycle = viewModelLifecycleParam;
      initialize();
    }

    private void initialize() {''')
    for i in range(len(vm_entries)):
        P('      this.vm%dProvider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, %d);' % (i, i))
    P('''    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(%d)''' % len(vm_entries)
      + ''.join('\n          .put(%s, vm%dProvider)' % (vm[2], i) for i, vm in enumerate(vm_entries)) + '''
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }
''' + methods('viewmodel'))
    P('''    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ViewModelCImpl viewModelCImpl;
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {''')
    for i, (fqn, e, key, kkey, kval) in enumerate(vm_entries):
        P('          case %d: // %s\n          return (T) %s;\n' % (i, fqn, vm_expr(e)))
    P('''          default: throw new AssertionError(id);
        }
      }
    }
  }
''')
    # retained
    P('  private static final class ActivityRetainedCImpl extends AppApplication_HiltComponents$ActivityRetainedC%s {' % (' implements ' + impls('retained') if levels_ifaces['retained'] else ''))
    P('''    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
''' + methods('retained') + '  }\n')
    P('  private static final class ServiceCImpl implements %s {' % extra('service', 'ServiceComponent, GeneratedComponent'))
    P('''    private final SingletonCImpl singletonCImpl;
    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
''' + methods('service') + '  }\n')
    # singleton
    sing = levels_ifaces['singleton']
    P('  private static final class SingletonCImpl extends AppApplication_HiltComponents$SingletonC implements ServiceComponentManager.ServiceComponentBuilderEntryPoint%s {' % (''.join(', ' + i for i in sing if i not in SINGLETONC_SUPER)))
    P('''    private final ApplicationContextModule applicationContextModule;
    private final SingletonCImpl singletonCImpl = this;
''')
    for key, (name, ty, e) in sorted(g.singletons.items(), key=lambda x: x[1][0]):
        P('    private Provider<%s> %s;' % (BOXED.get(ty, ty), name))
    P('''
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize();
    }

    private void initialize() {''')
    for key, (name, ty, e) in sorted(g.singletons.items(), key=lambda x: x[1][0]):
        P('      this.%s = DoubleCheck.provider(new Provider<%s>() {\n        @Override\n        public %s get() {\n          return %s;\n        }\n      });' % (name, ty, ty, e))
    P('''    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }
''' + methods('singleton') + '  }\n}')
    return '\n'.join(o) + '\n'

def key_field(fqn):
    return re.search(r'static\s+String\s+(\w+)\s*=', CLASSES[fqn][0].text).group(1)

def vm_expr(e):
    # inside SwitchingProvider the view model level's fields are reached through viewModelCImpl
    return re.sub(r'(?<![\w.])(savedStateHandle|viewModelLifecycle)\b', r'viewModelCImpl.\1', e)

SINGLETONC_SUPER = set()

if __name__ == '__main__':
    sc = os.path.join(ROOT, 'src/main/java/com/welvarix/php/yahu/AppApplication_HiltComponents$SingletonC.java')
    if os.path.exists(sc):
        _sc = Src(os.path.relpath(sc, SRCS[0]), open(sc).read())
        SINGLETONC_SUPER |= {resolve(n, _sc) or n for n in re.findall(r'\b(\w+SharedEventsEntryPoint)\b', _sc.text)}
    g, bases, li, lm, vms, left, app_ok = main()
    if not app_ok:
        print('gen_component: AppApplication is not in the build; nothing written')
        sys.exit(0)
    open(OUT, 'w').write(emit(g, li, lm, vms, app_ok))
    print('gen_component: wrote %s: %d activities, %d fragments, %d view models, %d entry points, %d held once'
          % (os.path.relpath(OUT, ROOT), len(li['activity']), len(li['fragment']), len(vms),
             sum(1 for l in li.values() for i in l if not i.endswith('_GeneratedInjector')), len(g.singletons)))
    for p in PROBLEMS: print('  problem:', p)
    for k, users in sorted(g.missing.items(), key=lambda x: str(x[0])):
        print('  unbound %s%s  (used by %s)' % (k[0], ' @' + k[1] if k[1] else '', ', '.join(sorted(u.split('.')[-1] for u in users))[:200]))
    for l in left: print('  left out:', l)
